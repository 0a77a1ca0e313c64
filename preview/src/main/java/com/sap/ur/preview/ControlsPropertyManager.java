/*
 * Keeps a tree of preview settings: islands keyed by id, each holding controls keyed by id, each
 * holding setter entries keyed by a setter root name that carry a string value and an optional
 * reflective Method. Flat input field names of the form prefix.island.control.setterRoot are built
 * by createInputFieldName and split back by parseInputFieldName, so the public name-based methods
 * map onto the same three-id lookups the package-level methods use. Entries are created lazily by
 * the setters, and the first value written for a setter sticks because later writes return early.
 * Many lookups that reach a missing island or control return empty arrays or strings instead of
 * failing.
 */
package com.sap.ur.preview;

import com.sap.ur.preview.helpers.StringUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

public class ControlsPropertyManager implements IControlsPropertyManager
{
	/**
	 * Raw map from island id to UrIland; the only root of the whole tree.
	 */
	private final Map urIlands;
	private static final String CONTROL_PROPERTY_PARAMETER_PREFIX =
		Configuration.getValue(Configuration.ConfigEntry.CONTROL_PROPERTY_PARAMETER_PREFIX);
	private static final String SETTER_METHOD_PREFIX =
		Configuration.getValue(Configuration.ConfigEntry.SETTER_METHOD_PREFIX);
	private static final String SLASH = "/";
	private static final String POINT = ".";
	
	public ControlsPropertyManager()
	{
		urIlands = new HashMap(32);
	}
	
	void setProperty(String inputFieldName, String value)
	{
		// Names without the configured prefix are ignored, and so is any name that already has a
		// value; since a setter entry's value is never null, the first write for a name wins, even
		// an empty one.
		if(!isPropertyParameter(inputFieldName) || existsProperty(inputFieldName))
			return;
			
		// ids holds island id, control id and setter root name, in that order.
		String[] ids = parseInputFieldName(inputFieldName);
		setProperty(ids[0], ids[1], ids[2], value);
		
	}
	
	void setControlClass(String urIlandId, String controlId, Class controlClass)
	{
		ensureControlWrapperExists(urIlandId, controlId).setControlClass(controlClass);
	}
	
	void setChildControlIds(String urIlandId, String controlId, String[] childIds)
	{
		ensureControlWrapperExists(urIlandId, controlId).setChildIds(childIds);
	}
	
	/**
	 * Creates the island and then the control on first use, so classes, children and values can be
	 * registered in any order; otherwise the existing wrapper is returned.
	 */
	private ControlWrapper ensureControlWrapperExists(String urIlandId, String controlId)
	{
		if(!urIlands.containsKey(urIlandId))
			urIlands.put(urIlandId, UrIland.createUrIland(urIlandId));
		
		UrIland urIland = (UrIland)urIlands.get(urIlandId);
		if(!urIland.containsControlId(controlId))
			urIland.addControlWrapper(ControlWrapper.createControlWrapper(controlId, urIland));
			
		return urIland.getControlWrapperlById(controlId);
	}
	
	void setProperty(String urIlandId,
					 String controlId,
					 String setterMethodRootName,
					 String value)
	{
		// Same first-write-wins rule as the name-based overload; the island, control and setter
		// entry are only created for a setter that has no value yet.
		if(existsProperty(urIlandId, controlId, setterMethodRootName))
			return;
			
		ControlWrapper cw = ensureControlWrapperExists(urIlandId, controlId);
		if(!cw.containsSetterMethodWrapper(setterMethodRootName))
			cw.addSetterMethodWrapper(ControlSetterMethodWrapper.createControlSetterMethodWrapper(setterMethodRootName, cw));
			
		cw.getSetterMethodWrapper(setterMethodRootName).setValue(value);
	}
	
	void setRootControl(String urIlandId, String controlId)
	{
		// Unknown islands are ignored, and UrIland.setRootControlId also ignores control ids not
		// registered yet, so the root must be set after its control exists.
		if(urIlands.containsKey(urIlandId))
			((UrIland)urIlands.get(urIlandId)).setRootControlId(controlId);
	}
	
	public String getInputFieldLabel(String inputFieldName, Locale locale)
	{
		// Takes the segment after the last dot, e.g. "Text" from "<prefix>.i1.c1.Text", and passes
		// it to StringUtil.firstCharToUpperCase; the locale is not consulted.
		return StringUtil.firstCharToUpperCase(inputFieldName.substring(inputFieldName.lastIndexOf(POINT) + 1));
	}
	
	public Object[] getValueRange(String inputFieldName)
	{
		// Requires the setter entry to exist; a missing island, control or setter raises
		// NullPointerException from the lookup chain.
		return MethodManager.getValueRange(getCorrespondingMethod(inputFieldName));
	}
	
	public String[] getValueRangeAsString(String inputFieldName)
	{
		Object[] values = getValueRange(inputFieldName);
		String[] result = new String[values.length];
		// Each element's toString is used, keeping the order of getValueRange.
		for(int i = values.length; --i >= 0;)
			result[i] = values[i].toString();
		
		return result;
	}
	
	boolean existsProperty(String inputFieldName)
	{
		// Goes through parseInputFieldName, so a name with more than four dot-separated parts
		// throws IllegalStateException here.
		return getPropertyValue(inputFieldName) != null;
	}
	
	boolean existsProperty(String urIlandId, String controlId, String setterMethodRootName)
	{
		return getPropertyValue(urIlandId, controlId, setterMethodRootName) != null;
	}
	
	UrIland getUrIland(String urIlandId)
	{
		return (UrIland)urIlands.get(urIlandId);
	}
		
	void setCorrespondingMethod(String urIlandId, String controlId, String setterMethodRootName, Method method)
	{
		// Precondition: the island, control and setter entry must already exist, since each level
		// is dereferenced without a check.
		getControlSetterMethodWrapper(urIlandId, controlId, setterMethodRootName).setCorrespondingMethod(method);
	}
	
	/**
	 * Returns null when any level is missing, and an empty string for an entry whose value was
	 * never set or was set to null; existsProperty relies on this difference.
	 */
	String getPropertyValue(String urIlandId, String controlId, String setterMethodRootName)
	{
		UrIland iland = (UrIland)urIlands.get(urIlandId);
		if(iland == null)
			return null;
		
		ControlWrapper cw = iland.getControlWrapperlById(controlId);
		if(cw == null)
			return null;
			
		ControlSetterMethodWrapper mw = cw.getSetterMethodWrapper(setterMethodRootName);
		if(mw == null)
			return null;
			
		return mw.getValue();
	}
	
	public String getPropertyValue(String inputFieldName)
	{
		String[] ids = parseInputFieldName(inputFieldName);
		return getPropertyValue(ids[0], ids[1], ids[2]);
	}
	
	public String[] getInputFieldNames()
	{
		String[] urIlandIds = getUrIlandIds();
		List result = new ArrayList(256);
		
		// Gathers names from every island; the order of gathering does not matter because the
		// combined list is sorted afterwards.
		for(int i = urIlandIds.length; --i >= 0;)
			result.addAll(Arrays.asList(getInputFieldNames(urIlandIds[i])));
			
		Collections.sort(result);
		
		return (String[])result.toArray(new String[result.size()]);
	}
	
	String[] getInputFieldNames(String urIlandId)
	{
		String[] controlIds = getControlIds(urIlandId);
		List result = new ArrayList(256);
		
		for(int i = controlIds.length; --i >= 0;)
			result.addAll(Arrays.asList(getInputFieldNames(urIlandId, controlIds[i])));
		
		Collections.sort(result);		
			
		return (String[])result.toArray(new String[result.size()]);
	}
	
	public String[] getInputFieldNames(String urIlandId, String controlId)
	{
		// getSetterMethodRootNames returns an array built from the map's key set, so it is
		// overwritten in place with the full names.
		String[] names = getSetterMethodRootNames(urIlandId, controlId);
		for(int i = names.length; --i >= 0;)
			names[i] = createInputFieldName(urIlandId, controlId, names[i]);
			
		Arrays.sort(names);
			
		return names;
	}
	
	public Class getCorrespondingClass(String inputFieldName)
	{
		String[] ids = parseInputFieldName(inputFieldName);
		// Unlike most getters here there is no fallback: an unknown island or control raises
		// NullPointerException, and a control without a registered class yields null.
		return ((UrIland)urIlands.get(ids[0])).getControlWrapperlById(ids[1]).getControlClass();
	}
	
	public Method getCorrespondingMethod(String inputFieldName)
	{
		String[] ids = parseInputFieldName(inputFieldName);
		return (getControlSetterMethodWrapper(ids[0], ids[1], ids[2]).getCorrespondingMethod());
	}
	
	String[] getSetterMethodRootNames(String urIlandId, String controlId)
	{
		try
		{
			// A missing island or control causes a NullPointerException that is caught below and
			// turned into an empty array.
			String[] result = ((UrIland)urIlands.get(urIlandId)).getControlWrapperlById(controlId).getSetterMethodRootNames();
			Arrays.sort(result);
			return result;
		}
		catch(NullPointerException ex)
		{
			return new String[0];
		}
	}
	
	public String[] getControlIds(String urIlandId)
	{
		try
		{
			String[] result = ((UrIland)urIlands.get(urIlandId)).getControlIds();
			Arrays.sort(result);
			return result;
		}
		catch(NullPointerException ex)
		{
			return new String[0];
		}
	}
	
	public String getRootControlId(String urIlandId)
	{
		try
		{
			// Empty string when the island is unknown, but null when the island exists and no root
			// has been accepted.
			return ((UrIland)urIlands.get(urIlandId)).getRootControlId();
		}
		catch(NullPointerException ex)
		{
			return new String();
		}
	}
	
	public String[] getChildControlIds(String urIlandId, String controlId)
	{
		try
		{
			// A control whose child ids were never set returns null here, not an empty array,
			// because no exception occurs.
			return getControlWrapper(urIlandId, controlId).getChildIds();
		}
		catch(NullPointerException ex)
		{
			return new String[0];	
		}
	}
	
	public String getControlName(String urIlandId, String controlId)
	{
		
		try
		{
			Class controlClass = getControlWrapper(urIlandId, controlId).getControlClass();
			// Keeps the simple name after the last dot; a name with no dot gives lastIndexOf -1
			// and thus the whole name, and a control with no class set returns "" via the
			// NullPointerException branch.
			return controlClass.getName().substring(controlClass.getName().lastIndexOf('.') + 1);
		}
		catch(NullPointerException ex)
		{
			return "";
		}
		catch(IndexOutOfBoundsException ex)
		{
			return "";
		}
	}
	
	public String[] getUrIlandIds()
	{
		try
		{
			String[] result = (String[])urIlands.keySet().toArray(new String[urIlands.keySet().size()]);
			Arrays.sort(result);
			return result;
		}
		catch(NullPointerException ex)
		{
			return new String[0];
		}
	}
	
	private ControlWrapper getControlWrapper(String urIlandId, String controlId)
	{
		return ((UrIland)urIlands.get(urIlandId)).getControlWrapperlById(controlId);
	}
	
	private ControlSetterMethodWrapper getControlSetterMethodWrapper(String urIlandId, String controlId, String setterMethodRootName)
	{
		return getUrIland(urIlandId)
			.getControlWrapperlById(controlId)
			.getSetterMethodWrapper(setterMethodRootName);
	}
	
	/**
	 * Equality and hash depend on the id alone; controls maps control id to ControlWrapper.
	 */
	private static class UrIland
	{
		private final String id;
		private Map controls;
		private String rootControlId;
		
		private UrIland(String id)
		{
			controls = new HashMap(128);
			this.id = id;
		}
		
		static UrIland createUrIland(String id)
		{
			return new UrIland(id);
		}
		
		String getId()
		{
			return id;
		}
		
		public boolean equals(Object otherObject)
		{
			return ((UrIland)otherObject).getId().equals(getId());
		}
		
		public int hashCode()
		{
			return getId().hashCode();
		}
		
		public String toString()
		{
			return getId();
		}
		
		void addControlWrapper(ControlWrapper controlWrapper)
		{
			controls.put(controlWrapper.getId(), controlWrapper);
		}
		
		ControlWrapper getControlWrapperlById(String controlId)
		{
			return (ControlWrapper)controls.get(controlId);
		}
		
		boolean containsControlId(String controlId)
		{
			return controls.containsKey(controlId);
		}
		
		String[] getControlIds()
		{
			return (String[])controls.keySet().toArray(new String[controls.keySet().size()]);
		}
		
		void setRootControlId(String rootControlId)
		{
			if(containsControlId(rootControlId))
				this.rootControlId = rootControlId;
		}
		
		String getRootControlId()
		{
			// Returns null while no root has been accepted by setRootControlId.
			if(containsControlId(rootControlId))
				return rootControlId;
			else
				return null;
		}
	}
	
	/**
	 * One control in an island; its class and its child ids can each be set once, and a second
	 * call throws IllegalStateException.
	 */
	private static class ControlWrapper
	{
		private final String controlId;
		private final UrIland parent;
		private String childIds[];
		private Class controlClass;
		private final Map setterMethodWrappers;
		
		private ControlWrapper(String controlId, UrIland parent)
		{
			this.controlId = controlId;
			this.parent = parent;
			setterMethodWrappers = new HashMap(32);
		}
		
		static ControlWrapper createControlWrapper(String id, UrIland parent)
		{
			return new ControlWrapper(id, parent);
		}
		
		String getId()
		{
			return controlId;
		}
		
		void addSetterMethodWrapper(ControlSetterMethodWrapper wrapper)
		{
			setterMethodWrappers.put(wrapper.getSetterRootName(), wrapper);
		}
		
		ControlSetterMethodWrapper getSetterMethodWrapper(String setterMethodRootName)
		{
			return (ControlSetterMethodWrapper)setterMethodWrappers.get(setterMethodRootName);
		}
		
		boolean containsSetterMethodWrapper(String id)
		{
			return setterMethodWrappers.containsKey(id);
		}
		
		UrIland getParent()
		{
			return parent;
		}
		
		String[] getSetterMethodRootNames()
		{
			return (String[])setterMethodWrappers.keySet().toArray(new String[setterMethodWrappers.size()]);
		}
		
		void setControlClass(Class controlClass)
		{
			if(this.controlClass != null)
				throw new IllegalStateException("controlClass has already been set.");
			this.controlClass = controlClass;
		}
		
		void setChildIds(String[] childIds)
		{
			if(this.childIds != null)
				throw new IllegalStateException("childIds have already been set.");
			this.childIds = childIds;
		}
		
		String[] getChildIds()
		{
			return childIds;
		}
		
		Class getControlClass()
		{
			return controlClass;
		}

	}
	
	/**
	 * One setter of a control; value starts as an empty string and setValue turns null into an
	 * empty string, so it is never null.
	 */
	private static class ControlSetterMethodWrapper
	{
		private final String setterRootName;
		private ControlWrapper parent;
		private String value;
		private Method correspondingMethod;
		
		ControlSetterMethodWrapper(String setterRootName, ControlWrapper parent)
		{
			value = new String();
			correspondingMethod = null;
			
			this.parent = parent;
			
			if(setterRootName.startsWith(SETTER_METHOD_PREFIX))
			{
				throw new IllegalStateException(
					new StringBuffer()
					.append("Rootname must not start with setter prefix (")
					.append(SETTER_METHOD_PREFIX)
					.append(")").toString());
			}
			
			this.setterRootName = setterRootName;
		}
		
		static ControlSetterMethodWrapper createControlSetterMethodWrapper(
			String setterMethodRootName,
			ControlWrapper parent)
		{
			return new ControlSetterMethodWrapper(setterMethodRootName, parent);
		}
		
		void setCorrespondingMethod(Method correspondingMethod)
		{
			this.correspondingMethod = correspondingMethod;
		}
		
		Method getCorrespondingMethod()
		{
			return correspondingMethod;
		}
		
		String getSetterRootName()
		{
			return setterRootName;
		}
		
		void setValue(String value)
		{
			this.value = value != null ? value : new String();
		}
		
		void modifyValue(String value)
		{
			this.value = value != null ? value : new String();
		}
		
		String getValue()
		{
			return value;
		}
		
		ControlWrapper getParent()
		{
			return parent;
		}
		
		public String toString()
		{
			// Formats as input field name, slash, value, e.g. "<prefix>.i1.c1.Text/Hello", with
			// "<EMPTY_STRING>" shown for an empty value.
			return new StringBuffer(128)
				.append(createInputFieldName(getParent().getParent().getId(), getParent().getId(), getSetterRootName()))
				.append(SLASH)
				.append(getValue().length() == 0 ? "<EMPTY_STRING>" : getValue())
				.toString();
		}
		
	}
	
	/**
	 * Island "i1", control "c1" and setter "Text" give "<prefix>.i1.c1.Text"; parseInputFieldName
	 * reverses this.
	 */
	static String createInputFieldName(String urIlandId, String ControlId, String setterMethodName)
	{
		return new StringBuffer(64)
			.append(CONTROL_PROPERTY_PARAMETER_PREFIX)
			.append(POINT)
			.append(urIlandId)
			.append(POINT)
			.append(ControlId)
			.append(POINT)
			.append(setterMethodName)
			.toString();
	}
	
	static boolean isPropertyParameter(String parameterName)
	{
		return parameterName.startsWith(CONTROL_PROPERTY_PARAMETER_PREFIX);
	}
	
	/**
	 * Skips the first token and stores the next three in order, so "<prefix>.i1.c1.Text" yields
	 * {"i1", "c1", "Text"}. A fifth token arrives with i == 3 and throws IllegalStateException,
	 * while fewer tokens leave trailing null entries. StringTokenizer treats a run of dots as one
	 * separator, so empty segments are dropped.
	 */
	private static String[] parseInputFieldName(String inputFieldName)
	{
		String[] ids = new String[3];
		int i = -1;
		StringTokenizer st = new StringTokenizer(inputFieldName, POINT);
		while(st.hasMoreTokens())
		{
			if(i == -1)
			{
				i++;
				st.nextToken();
			}
			else
			{
				if(i >= ids.length)
					throw new IllegalStateException(
						new StringBuffer()
						.append("Invalid inputFieldName: ")
						.append(inputFieldName)
						.toString());
				
				ids[i++] = st.nextToken();
			}
		}
		
		return ids;
	}

}
