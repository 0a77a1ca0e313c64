/*
 * Models one ur tag as a name, a description, an ordered list of attributes and a map from method
 * names to child tags, and renders it as XML text into a StringBuffer. write(sb) emits a top-level
 * opening tag with attributes and description, write(sb, method) emits a child opening tag that
 * names the linking method, and writeEndTag closes either form.
 */
package com.sap.ur.tags;

import java.util.Hashtable;
import java.util.Vector;

public class UrTag {
	private String name;
	private Vector attributes;
	/**
	 * A second addMethod with the same method name replaces the earlier child tag.
	 */
	private Hashtable methods;
	private String description;

	public UrTag(String name) {
		this.name = name;
		attributes = new Vector();
		methods = new Hashtable();
	}
	
	public String getName() {
		return name;
	}
	
	public void addAttribute(String name, Class type, String defaultValue, String description) {
		UrTagAttribute attribute = new UrTagAttribute(name, type, defaultValue, description);
		attributes.addElement(attribute);
	}
	
	public void addMethod(String method, UrTag urTag) {
		methods.put(method, urTag);
	}
	
	/**
	 * Names come back in Hashtable order, not in the order they were added.
	 */
	public String[] getMethods() {
		return (String[])methods.keySet().toArray(new String[methods.keySet().size()]);
	}
	
	public UrTag getMethodUrTag(String method) {
		return (UrTag)methods.get(method);
	}
	
	public UrTagAttribute[] getAttributes() {
		return (UrTagAttribute[])attributes.toArray(new UrTagAttribute[attributes.size()]);
	}
	
	private void writeTagBegin(StringBuffer sb) {
		sb.append("<ur:");
		sb.append(name);
	}

	private void writeTagEnd(StringBuffer sb) {
		sb.append(">\r\n");
	}
	
	private void writeAttributes(StringBuffer sb) {
		for (int i=0; i<attributes.size(); i++) {
			UrTagAttribute urTagAttribute = (UrTagAttribute)attributes.elementAt(i);
			urTagAttribute.write(sb);
		}
	}
	
	public void write(StringBuffer sb) {
		writeTagBegin(sb);
		writeAttributes(sb);
		writeDescription(sb);
		writeTagEnd(sb);
	}
	
	/**
	 * A description that was never set is appended as the text null.
	 */
	private void writeDescription(final StringBuffer sb) {
		sb.append(" description=\"");
		sb.append(description);
		sb.append("\"");
	}
	
	/**
	 * Unlike write(sb), this child form carries the method attribute and no description.
	 */
	public void write(StringBuffer sb, String method) {
		writeTagBegin(sb);
		
		sb.append(" method=\"");
		sb.append(method);
		sb.append("\"");
				
		writeAttributes(sb);
		writeTagEnd(sb);
	}

	public void writeEndTag(StringBuffer sb) {
		sb.append("</ur:");
		sb.append(name);
		sb.append(">\r\n");
	}

	
	public String getDescription() {
		return description;
	}

	
	public void setDescription(String description) {
		this.description = description;
	}

}
