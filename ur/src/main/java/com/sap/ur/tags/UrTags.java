/*
 * Builds a tag model by reflecting over control classes named after the files in a folder, then
 * renders it as an XML hierarchy. The constructor adds a control tag, then for each eligible file
 * loads com.sap.ur.controls.<name>, reads its public static description fields, turns each
 * one-parameter set method with a non-interface parameter into an attribute, and records each
 * one-parameter method with an interface parameter as a pending child link. A second pass resolves
 * those links by tag name once every tag exists. writeHierarchy then writes each tag with its
 * linked child tags nested inside.
 */
package com.sap.ur.tags;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class UrTags {
	/**
	 * Insertion order is output order: control first, then the files in the order listFiles
	 * returns them.
	 */
	private Vector tags = new Vector();

	public UrTags(String path) {
		tags.addElement(new UrTag("control"));
		
		// Maps a parent tag name to a Vector of "methodName:childTagName" strings; links wait
		// until after the loop because the child's file may be listed later.
		Hashtable hashtable = new Hashtable();
		
		File dir = new File(path);
			
		// path must name a readable directory, since listFiles returns null otherwise and the loop
		// would throw.
		File[] controlFiles = dir.listFiles();
		for (int i=0; i<controlFiles.length; i++) {
			File controlFile = controlFiles[i];
			String controlFileName = controlFile.getName();
			if (controlFileName.startsWith("_"))
				// skip files starting with an underscore
				continue;
			
			// only look at files with an extension
			int index = controlFileName.indexOf('.');
			// Index 0 means a name that starts with a dot; the class name is the part before the
			// first dot, so Button.java gives Button.
			if (index <= 0)
				continue;

			String className = controlFileName.substring(0, index);
			String classTagName = toFieldName(className);
			// The tag is added before loading, so a class that fails to load still leaves a tag
			// with no attributes and a null description.
			UrTag urTag = new UrTag(classTagName);
			tags.addElement(urTag);
			
			try {
				Class curClass = Class.forName("com.sap.ur.controls." + className);
				Method[] methods = curClass.getDeclaredMethods();
				
				// get control description
				String fieldName = "description";
				// A missing public description field throws NoSuchFieldException and skips all of
				// this class's methods.
				Field controlDescriptionField = curClass.getField(fieldName);
				urTag.setDescription((String)controlDescriptionField.get(null));
					
				for (int j=0; j<methods.length; j++) {
					Method method = methods[j];
					String methodName = method.getName();
					// getDeclaredMethods covers only this class's own methods, non-public ones
					// included.
					Class[] parameterTypes = method.getParameterTypes();
					if (parameterTypes.length==1) {
						Class parameterType = parameterTypes[0];
						String localParameterTypeName = toLocalName(parameterType.getName());
						if (!parameterType.isInterface()) {
							if (methodName.startsWith("set")) {
								// Example: setWidth gives Width, attribute name width, and the
								// description field Width_description.
								String methodAttributeName = methodName.substring(3);
								String attributeName = toFieldName(methodAttributeName);
								String defaultValue = "";
								
								Constructor[] constructors = curClass.getConstructors();
								fieldName = methodAttributeName + "_description";
								// A missing description field for one attribute ends this class in
								// the outer catch; attributes added before it stay.
								Field attributeDescriptionField = curClass.getField(fieldName);
								String attributeDescription = (String)attributeDescriptionField.get(null);
								
								// try to get default value via getter when only one constructor
								if (constructors.length==1) {
									// The sole public constructor is called with two empty
									// strings; a different parameter list makes newInstance throw
									// IllegalArgumentException, which also ends this class in the
									// outer catch.
									Constructor constructor = constructors[0];
									Object[] objects = new Object[2];
									objects[0] = "";
									objects[1] = "";
									try {
										Object object = constructor.newInstance(objects);
										try {
											// The getter's result, such as getWidth's, becomes the
											// default text; a null result or a missing getter
											// keeps the empty default.
											Method getMethod = object.getClass().getMethod("get" + methodAttributeName);
											Object result = getMethod.invoke(object);
											if (result!=null)
												defaultValue = result.toString();
										} catch (NoSuchMethodException e1) {
											/* the supplied object has no such method. do nothing */
										}
									} catch (InstantiationException e) {
										// object cannot be instantiated. do nothing
									} catch (IllegalAccessException e) {
										// not accessible. do nothing.
									} catch (InvocationTargetException e) {
										// invoked constructor or getter threw an error. do nothing
									}
								}
								urTag.addAttribute(attributeName, parameterType, defaultValue, attributeDescription);
							}
						} else {
							// Any one-parameter method with an interface parameter becomes a child
							// link, whatever its name.
							Vector children = (Vector)hashtable.get(urTag.getName());
							if (children==null)
								children = new Vector();
							// Drops the first character and lowercases the next, so IButton
							// becomes button, which must match a tag built from a file.
							localParameterTypeName = toFieldName(localParameterTypeName.substring(1));
							children.addElement(methodName + ":" + localParameterTypeName);
							hashtable.put(urTag.getName(), children);
						}
					}
				}
			} catch (ClassNotFoundException e) {
				System.out.println("******************************");
				System.out.println("not found");
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		
		Enumeration keys = hashtable.keys();
		while (keys.hasMoreElements()) {
			String key = (String)keys.nextElement();
			UrTag parentTag = getUrTag(key);
			Vector children = (Vector)hashtable.get(key);
			for (int i=0; i<children.size(); i++) {
				String parameterType = (String)children.elementAt(i);
				int index = parameterType.indexOf(":");
				if (index!=-1) {
					String method = parameterType.substring(0, index);
					String tagName = parameterType.substring(index+1);
					UrTag childTag = getUrTag(tagName);
					// Hashtable rejects null values, so a child name with no matching tag makes
					// this throw NullPointerException.
					parentTag.addMethod(method, childTag);
				}
			}
		}

	}

	private String toFieldName(String name) {
		// Example: Button gives button; an empty name throws StringIndexOutOfBoundsException.
		String firstCharString = name.substring(0, 1);
		return firstCharString.toLowerCase() + name.substring(1);
	}

	private String toTagName(String className) {
		// Example: com.sap.ur.controls.Button gives button.
		int index = className.lastIndexOf(".");
		if (index!=-1)
			className = className.substring(index+1);
		return toFieldName(className);
	}

	private String toLocalName(String name) {
		int index = name.lastIndexOf(".");
		if (index!=-1)
			name = name.substring(index+1);
		return name;
	}

	private UrTag getUrTag(String name) {
		// Linear search; if two tags share a name, the first one added wins.
		for (int i=0; i<tags.size(); i++) {
			UrTag urTag = (UrTag)tags.elementAt(i);
			if (urTag.getName().equals(name))
				return urTag;
		}
		return null;
	}

	public UrTag[] getTags() {
		return (UrTag[])tags.toArray(new UrTag[tags.size()]);
	}

	/**
	 * Writes opening tags only, with no wrappers, child tags or end tags.
	 */
	public void write(StringBuffer sb) {
		for (int i=0; i<tags.size(); i++) {
			UrTag urTag = (UrTag)tags.elementAt(i);
			urTag.write(sb);
		}
	}
	
	public void writeHierarchy(StringBuffer sb) {
		sb.append("<page xmlns:page=\"http://www.sap.com/page\">\r\n");
		sb.append("<ur xmlns:ur=\"http://www.sap.com/ur\">\r\n");
		sb.append("<page:render>\r\n");
		// Each child is written in full with its method attribute and indented four spaces, so a
		// child tag linked from several parents appears under each of them.
		for (int i=0; i<tags.size(); i++) {
			UrTag urTag = (UrTag)tags.elementAt(i);
			urTag.write(sb);
			String[] methods = urTag.getMethods();
			for (int j=0; j<methods.length; j++) {
				String method = methods[j];
				sb.append("    ");
				UrTag childUrTag = urTag.getMethodUrTag(method);
				childUrTag.write(sb, method);
				sb.append("    ");
				childUrTag.writeEndTag(sb);
			}
			urTag.writeEndTag(sb);
		}
		sb.append("</page:render>\r\n");
		sb.append("</ur>\r\n");
		sb.append("</page>\r\n");
	}
	

}
