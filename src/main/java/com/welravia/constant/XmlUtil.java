package com.welravia.constant;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.naming.NoNameCoder;
import com.thoughtworks.xstream.io.xml.DomDriver;

/**
 * XML与实体互转
 */
public class XmlUtil {

	/**
	 * The root element is the class's simple name or its @XStreamAlias. NoNameCoder keeps field
	 * names as they are, so res_code stays res_code instead of res__code.
	 */
	private static XStream newXStream(Object obj) {
		XStream xstream = new XStream(new DomDriver("UTF-8", new NoNameCoder()));
		xstream.alias(obj.getClass().getSimpleName(), obj.getClass());
		xstream.processAnnotations(obj.getClass());
		return xstream;
	}

	public static String simpleobject2xml(Object obj) {
		return newXStream(obj).toXML(obj);
	}

	/**
	 * The entries of a list field are named by item's simple class name, e.g.
	 * api_list/api_detail.
	 */
	public static String simpleobject2xml(Object obj, Object item) {
		XStream xstream = newXStream(obj);
		xstream.alias(item.getClass().getSimpleName(), item.getClass());
		return xstream.toXML(obj);
	}

	public static Object simplexml2object(String xml, Object obj) {
		XStream xstream = newXStream(obj);
		xstream.allowTypes(new Class[] { obj.getClass() });
		return xstream.fromXML(xml);
	}
}
