/*
 * Callback pair reporting how a submission ended; each caller chooses the payload type.
 */
package com.welravia.constant;

/**
 * 这个接口负责回掉方法
 */
public interface OnsubmitListener {
    void onSuccess(Object obj);

    void onFailure(Object obj);
}
