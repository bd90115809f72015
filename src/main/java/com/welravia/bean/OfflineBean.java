/*
 * Holds one offline call record as six strings. The @Column names let DbUtils match cursor columns
 * such as uuid or call_time to these fields. The Parcelable methods write and read the same six
 * fields in one fixed order.
 */
package com.welravia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welravia.constant.Column;

/**
 * 离线实体类
 */
public class OfflineBean implements Parcelable{
	/**
	 * Each value must equal the cursor column name exactly. The setter is then found from the Java
	 * field name, so UUID needs setUUID and API_ID needs setAPI_ID with a String parameter.
	 */
	@Column(column = "uuid")
	private String UUID;
	@Column(column = "api_id")
	private String API_ID;
	@Column(column = "call_time")
	private String CALL_TIME; // 调用时间
	@Column(column = "created_time")
	private String CREATED_TIME; // 记录入库时间
	@Column(column = "call_result")
	private String CALL_RESULT;
	@Column(column = "state")
	private String STATE; // 状态

	/**
	 * createFromParcel rebuilds a bean through the Parcel constructor; newArray only allocates an
	 * empty array.
	 */
	public static final Parcelable.Creator<OfflineBean> CREATOR = new Creator<OfflineBean>() {
		@Override
		public OfflineBean createFromParcel(Parcel source) {
			return new OfflineBean(source);
		}

		@Override
		public OfflineBean[] newArray(int size) {
			return new OfflineBean[size];
		}
	};

	public OfflineBean() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; reordering either side
	 * silently swaps values between fields.
	 */
	public OfflineBean(Parcel source) {
		this.UUID = source.readString();
		this.API_ID = source.readString();
		this.CALL_TIME = source.readString();
		this.CREATED_TIME = source.readString();
		this.CALL_RESULT = source.readString();
		this.STATE = source.readString();
	}

	public String getUUID() {
		return UUID;
	}

	public void setUUID(String uUID) {
		UUID = uUID;
	}

	public String getAPI_ID() {
		return API_ID;
	}

	public void setAPI_ID(String aPI_ID) {
		API_ID = aPI_ID;
	}

	public String getCALL_TIME() {
		return CALL_TIME;
	}

	public void setCALL_TIME(String cALL_TIME) {
		CALL_TIME = cALL_TIME;
	}

	public String getCREATED_TIME() {
		return CREATED_TIME;
	}

	public void setCREATED_TIME(String cREATED_TIME) {
		CREATED_TIME = cREATED_TIME;
	}

	public String getCALL_RESULT() {
		return CALL_RESULT;
	}

	public void setCALL_RESULT(String cALL_RESULT) {
		CALL_RESULT = cALL_RESULT;
	}

	public String getSTATE() {
		return STATE;
	}

	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(UUID);
		dest.writeString(API_ID);
		dest.writeString(CALL_TIME);
		dest.writeString(CREATED_TIME);
		dest.writeString(CALL_RESULT);
		dest.writeString(STATE);
	}
}
