/*
 * Chooses a browser-specific renderer for each UI control and writes the markup it produces to one
 * PrintWriter, along with the script and stylesheet include tags. A static initialiser loads each
 * control class by name and registers one renderer per browser suffix, keyed by the class's string
 * form plus the suffix. render(IControl) rebuilds that key from the control's runtime class and
 * the context's browser type, then hands the control and this manager to the renderer, which can
 * call back for nested controls, text and numbers. Each instance holds the writer, the current
 * render context, a system object that reads through that context, and the set of classes whose
 * script is already included. A second static map ties three control types to classes, so
 * createControl can build controls by reflection and getControlType can map back.
 */
package com.sap.ur.manager;

import com.sap.ur.ICollection;
import com.sap.ur.context.IRenderContext;
import com.sap.ur.context.RenderContext;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.BrowserType;
import com.sap.ur.enumerations.ControlType;
import com.sap.ur.renderer.IRenderer;

import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * The class used for rendering. Depending on the RenderContext, 
 * the control will be rendered by the corresponding renderer class.
 */
public class RenderManager implements IRenderManager {
	/**
	 * Every method of this class writes to this one writer; nothing is buffered or reordered here,
	 * so output appears in call order.
	 */
	private PrintWriter pw;
	/**
	 * Only setRenderContext replaces this after construction. Most readers go through
	 * getRenderContext(), but renderScriptIncludes and renderStyleIncludes read the field
	 * directly. Because getRenderContext is public and not final, a subclass that overrides it
	 * would change what render and createControl see, but not what those two include methods see.
	 */
	private IRenderContext renderContext;
	/**
	 * Rebuilt on every setRenderContext call and never cleared. It stays null for a manager that
	 * only ever used the default context from the constructor.
	 */
	private ISystem system;
	/**
	 * Holds Class objects of controls whose script include has been written through this manager;
	 * it only grows.
	 */
	private Vector controlsRequiringClientObjectModel;
	/**
	 * Maps ControlType to control Class. It is filled only in the static block and only read
	 * afterwards. Class initialisation finishes before any instance exists, so threads reading it
	 * see the filled map even though HashMap is unsynchronised.
	 */
	private static HashMap controlMap = new HashMap();
	/**
	 * Maps "<Class.toString()>.<browser suffix>" to an IRenderer, e.g. "class
	 * com.sap.ur.controls.Tree.nn7". Like controlMap, it is written only during class
	 * initialisation and read afterwards.
	 */
	private static HashMap classMap = new HashMap();

	/**
	 * Class objects loaded by name, cached so each name is looked up once. The static block fills
	 * all of them except stringClass, which is filled on the first createControl call.
	 */
	static Class flowLayoutClass;
	/**
	 * None of these fields is final or volatile. The static block writes each one once during
	 * class initialisation, and the Java runtime finishes that initialisation before other threads
	 * can use the class, so later readers see the stored values.
	 */
	static Class gridLayoutClass;
	static Class horizontalDividerClass;
	static Class matrixLayoutClass;
	static Class rasterLayoutClass;
	static Class singleColumnLayoutClass;

	static Class groupClass;
	static Class iframeClass;

	static Class patternContainerContentItemClass;
	static Class patternContainerTitleClass;
	static Class patternContainerTabClass;
	static Class patternContainerSequenceClass;
	static Class patternContainerIconButtonClass;
	static Class scrollContainerClass;
	static Class tabStripClass;

	static Class trayClass;

	static Class genericTableViewClass;
	static Class sapTableClass;
	static Class sapTableCellClass;
	static Class sapTableDefaultBodyClass;
	static Class sapTableHeaderCellClass;
	static Class sapTableHierarchicalCellClass;
	static Class sapTableRowClass;
	static Class sapTableScrollingBodyClass;
	static Class sapTableSelectionCellClass;
	static Class tableViewClass;

	static Class breadCrumbClass;
	static Class linkClass;
	static Class menuBarClass;
	static Class paginatorClass;
	static Class roadMapClass;
	static Class selectableLinkBarClass;

	static Class toolbarClass;
	static Class toolbarButtonClass;
	static Class toolbarComboBoxClass;
	static Class toolbarDropDownListBoxClass;
	static Class toolbarDropDownDynamicClass;
	static Class toolbarInputFieldClass;
	static Class toolbarLinkClass;
	static Class toolbarSeparatorClass;

	/**
	 * Besides its five renderer keys, treeClass also backs the TREE entry of controlMap at the end
	 * of the static block.
	 */
	static Class treeClass;

	static Class captionClass;
	static Class labelClass;
	static Class listBoxClass;
	static Class textViewClass;

	/**
	 * buttonClass also backs the BUTTON entry of controlMap, so createControl builds instances of
	 * this same Class object.
	 */
	static Class buttonClass;
	static Class buttonRowClass;
	static Class checkBoxClass;
	static Class checkBoxGroupClass;
	static Class comboBoxClass;
	static Class dropDownDynamicClass;
	/**
	 * dropDownListBoxClass also backs the DROPDOWNLISTBOX entry of controlMap.
	 */
	static Class dropDownListBoxClass;
	static Class fileUploadClass;
	static Class inputFieldClass;
	static Class itemListClass;
	static Class itemListBoxClass;
	static Class radioButtonClass;
	static Class radioButtonGroupClass;
	static Class textEditClass;
	static Class triStateCheckBoxClass;

	static Class activeXContainerClass;
	static Class appletContainerClass;
	static Class dateNavigatorClass;
	static Class dragSourceClass;
	static Class dropTargetClass;
	static Class focusRectClass;
	static Class geoMapClass;
	static Class imageClass;
	static Class legendClass;
	static Class legendTableItemClass;
	static Class legendDateNavigatorItemClass;
	static Class messageBarClass;
	static Class phaseIndicatorClass;
	static Class popInClass;
	static Class popupMenuClass;
	static Class popupTriggerClass;
	static Class progressIndicatorClass;
	static Class ratingIndicatorClass;
	static Class textBarClass;
	static Class checkBoxViewerClass;
	static Class dataTipClass;
	static Class invisibleClass;
	static Class linkViewerClass;
	static Class loadingAnimationClass;
	static Class radioButtonViewerClass;
	static Class simpleTextViewerClass;
	static Class viewContainerClass;
	/**
	 * The last class loaded by the renderer part of the static block; after its group the renderer
	 * registrations are complete.
	 */
	static Class urBaseClass;

	/**
	 * Class.forName("java.lang.String") returns the same object as String.class, so the cached
	 * value is just the ordinary String class.
	 */
	static Class stringClass;

	/**
	 * The writer is stored as given, with no null check, so a null writer only surfaces as a
	 * NullPointerException on the first write. The manager never flushes or closes it. The caller
	 * keeps ownership and must flush it before the output is needed.
	 */
	public RenderManager(PrintWriter pw) {
		this.pw = pw;
		// The include set belongs to this instance. A fresh RenderManager starts with it empty and
		// writes each control's script again.
		controlsRequiringClientObjectModel = new Vector();
		// A default RenderContext is installed so the include and render methods work straight
		// away. The system object is not created here, only in setRenderContext.
		this.renderContext = new RenderContext();
	}
	
	/**
	 * Called by render(IControl) and renderScriptIncludes. String concatenation turns a null base
	 * or null file name into the text "null", so a null base gives "null/js/sampleHandler.js"
	 * rather than an exception. The file name is written unescaped inside the quoted src
	 * attribute, so it must not contain a double quote.
	 */
	private void renderScriptInclude(String fileName) {
			pw.write("<script src=\"");
			// The path is the script base, a slash, then the relative file name. For example, base
			// "/ur" and "js/sampleHandler.js" give "/ur/js/sampleHandler.js". A base that already
			// ends in a slash produces a doubled slash.
			pw.write(getRenderContext().getScriptBase() + "/" +  fileName);
			pw.write("\">");
			// The explicit end tag is needed because HTML does not treat a script element as
			// self-closing. With only the opening tag, the markup that follows would be read as
			// script content.
			pw.write("</script>");
	}
	
	/**
	 * A link element has no content, so a single self-closing write is enough. The same rules as
	 * for scripts apply: null turns into the text "null", and a double quote in the base or name
	 * is not escaped.
	 */
	private void renderStyleInclude(String fileName) {
		// Joins the path the same way as the script include, but with the style base. For example,
		// base "/ur" and "ur/ur_ie6.css" give "/ur/ur/ur_ie6.css".
		pw.write("<link rel=\"stylesheet\" href=\"" + getRenderContext().getStyleBase() + "/" +  fileName + "\"/>");
	}

/**
 * @return the writer
 */
public PrintWriter getWriter() {
	// PrintWriter methods do not throw IOException; a failed write is only visible through
	// checkError() on this writer.
	return pw;
}
/**
 * @param pw the writer to set
 */
public void setWriter(PrintWriter pw) {
	// Swapping the writer does not reset the record of classes whose scripts were already written.
	// Those scripts are not repeated on the new writer.
	this.pw = pw;
}

	/**
	 * Renders one control with the renderer registered for its class and the current browser type.
	 * Before the control's markup, it writes the control's script include if the control needs the
	 * client object model.
	 */
	public void render(IControl object) {
		// render(null) fails here with NullPointerException before anything is written.
		Class objectClass = object.getClass();
		// Read on every call, so installing a different render context between two controls
		// switches which renderer set is used from then on.
		BrowserType browserType = getRenderContext().getBrowserType();
		// A null browser type from the context also fails here, and again nothing has been written
		// yet.
		String browserTypeString = browserType.toString();
		// The key is built from Class.toString, so it reads "class
		// com.sap.ur.controls.Button.ie6", not the bare class name. The static block builds its
		// keys the same way, by joining a Class object with a suffix, which is why both sides
		// match. Changing either side alone to getName() would make every lookup miss. The browser
		// type's string form must equal one of the registered suffixes (ie5, ie6, nn6, nn7 or op6)
		// exactly, including case.
		String mapSource = objectClass + "." + browserTypeString;
		// The lookup uses the exact runtime class of the control. A subclass of a registered
		// control has its own key and finds no entry. A miss yields null here, and the lines below
		// call methods on the result. So every class passed to this method must be registered for
		// the browser type that is current at the time of the call.
		IRenderer renderer = (IRenderer)classMap.get( mapSource );

		// A control class gets its script include once per RenderManager: the first time a control
		// of that class asks for the client object model. Controls that don't ask are never
		// recorded. A later instance of the same class that does ask still triggers the include.
		// The set holds Class objects, and Vector.contains uses equals, which for Class is
		// identity.
		if (object.getClientObjectModelRequired() && !controlsRequiringClientObjectModel.contains(objectClass)) {
			// The class is recorded before its include is written and before the renderer runs. If
			// either of those later steps throws, the record stays, and this manager will not try
			// that include again on a retry.
			controlsRequiringClientObjectModel.addElement(objectClass);
			// The include is written before the control's own markup, so the script tag comes
			// ahead of the first element that belongs to it in the output. The value from
			// getScript() is a path relative to the script base; renderScriptInclude adds the base
			// and the slash.
			renderScriptInclude(renderer.getScript());
		}
		// Passing this manager lets the renderer write through the same writer and call render
		// again for nested controls. Nested calls share the same include set, so a child control's
		// script is also written only once per manager.
		renderer.render(object, this);
	}

	/**
	 * PrintWriter.write(String) takes the argument's length, so a null text throws
	 * NullPointerException. Unlike print(String), it never writes the word "null".
	 */
	public void render(String text) {
		// Written verbatim, without any escaping, so the text must already be valid markup at the
		// point where it lands.
		pw.write(text);
	}
	
	/**
	 * String.valueOf gives the locale-independent decimal form, e.g. 3 becomes "3" and -42 becomes
	 * "-42", with no grouping separators.
	 */
	public void render(int nr) {
		// Integer.MIN_VALUE, for example, gives "-2147483648". The output never has a plus sign or
		// leading zeros.
		pw.write(String.valueOf(nr));
	}

	/**
	 * Float.toString form, always with a dot. For example, 2.5f gives "2.5" and 100f gives
	 * "100.0". Values of 10^7 or more, and below 10^-3, switch to exponent form: 1e10f gives
	 * "1.0E10".
	 */
	public void render(float nr) {
		// Special values come out as words: NaN gives "NaN", positive infinity gives "Infinity",
		// and negative zero gives "-0.0". Float.toString prints only as many digits as are needed
		// to identify the float, so 0.1f gives "0.1" even though the stored value is not exactly
		// one tenth.
		pw.write(String.valueOf(nr));
	}
	
	/**
	 * A null collection throws at getListIterator, before any element is written.
	 */
	public void render(ICollection items) {
		// Every element must be an IControl, or the cast throws ClassCastException partway
		// through, after the earlier elements were already written. An empty collection writes
		// nothing. Each element goes through render(IControl), so the once-per-class script rule
		// applies here too.
		for (ListIterator i=items.getListIterator(); i.hasNext();) {
			// The cast also picks render(IControl) at compile time. next() returns Object, and
			// without the cast no overload of render would accept it.
			render((IControl)i.next());
		}
	}
	
	/**
	 * @return renderContext
	 */
	public IRenderContext getRenderContext() {
		// Returns the live context object, not a copy. Changes made through the returned reference
		// affect every later render, include and createControl call on this manager.
		return this.renderContext;
	}
	/**
	 * Null until setRenderContext has been called at least once, since the constructor does not
	 * create the system object.
	 */
	public ISystem getSystemObject() {
		// The same object is returned until the next setRenderContext call replaces it. A
		// reference taken earlier keeps working and reads whatever context is current.
		return system;
	}
	/**
	 * @param renderContext RenderContext
	 */
	public void setRenderContext(IRenderContext renderContext) {
		// Replacing the context also builds a new system object. Both the new one and any object
		// handed out before read through getRenderContext(), so they all see this context from now
		// on.
		this.renderContext = renderContext;
		// The system object exists only after setRenderContext has been called. The constructor
		// leaves it null. Its getters do not copy the context's values: they read through
		// getRenderContext() on every call. An ISystem fetched earlier therefore also reflects a
		// context installed by a later call to this method.
		system = new ISystem () {
			// The getters here hold no values of their own; each calls getRenderContext() on the
			// enclosing manager. An instance therefore keeps its manager reachable. If
			// setRenderContext was given null, every getter throws NullPointerException.
			public boolean getIs508() { return getRenderContext().getIs508();  }
			public boolean getIsRTL() { return getRenderContext().getIsRTL();  }
			// String values pass through unchanged, including null when the context returns null.
			public String getMimePath() { return getRenderContext().getMimePath();  }
			// Answers with the context's style base; the same value is called the style path on
			// ISystem and the style base on the context.
			public String getStylePath() { return getRenderContext().getStyleBase();  }
			public String getSpaceGif() { return getRenderContext().getSpaceGif();  }
			public String getDevice() { return getRenderContext().getDevice();  }
			public boolean getHasAdvancedAlignment() { return getRenderContext().getHasAdvancedAlignment();  }
			public String getMarkerNeutralGif() { return getRenderContext().getMarkerNeutralGif();  }
			
			// The system object has no id or client id of its own, and all of its setters are
			// refused. Its values come only from the render context, so every one of these calls
			// throws UnsupportedOperationException instead of changing anything.
			public String getId() { notSupported(); return null; }
			// The return statements after notSupported() never run. The compiler cannot tell that
			// notSupported always throws, so every non-void method here still needs one to
			// compile.
			public String getClientId() { notSupported(); return null; }
			// This getter throws as well, so code that asks the system object whether it needs the
			// client object model gets an exception, not false.
			public boolean getClientObjectModelRequired() { notSupported(); return false; }
			public void setClientObjectModelRequired(boolean b) { notSupported(); }
			public void setIs508(boolean lIs508) { notSupported(); }
			public void setIsRTL(boolean lIsRTL) { notSupported(); }
			public void setMimePath(String lMimePath) { notSupported(); }
			// The style path cannot be changed through the system object. A different value takes
			// effect only by installing another context with setRenderContext.
			public void setStylePath(String lStylePath) { notSupported(); }
			public void setSpaceGif(String lSpaceGif) { notSupported(); }
			public void setDevice(String lDevice) { notSupported(); }
			public void setHasAdvancedAlignment(boolean lHasAdvancedAlignment) { notSupported(); } 
			public void setMarkerNeutralGif(String lMarkerNeutralGif) { notSupported(); }			
			
			// One shared helper, so all refused members fail with the same exception type and
			// message.
			private void notSupported() { throw new UnsupportedOperationException("Method of ISystem object is not supported by framework."); }
		};
	}
	
	// Maps "<control class>.<browser type>" to the renderer for that browser, and control types to control classes.
	static {
		// Each control class gets five entries, one per suffix ie5, ie6, nn6, nn7 and op6, each with
		// its own renderer instance. The renderers are created once, when RenderManager is
		// initialised. They are then shared by every RenderManager instance and every thread, so a
		// renderer must keep no per-page state in its fields. The conditional in front of each key
		// loads the Class on first use and stores it in the cached field; the next four lines
		// reuse that field. Adding a control means adding all five lines. A missing suffix only
		// shows up when that browser type renders the control. If any class cannot be loaded,
		// classForName throws NoClassDefFoundError out of this initialiser, and RenderManager
		// itself fails to initialise; being an Error, it propagates as thrown rather than wrapped.
		classMap.put(( (flowLayoutClass == null)?flowLayoutClass = classForName("com.sap.ur.controls.FlowLayout"):flowLayoutClass ) + ".ie5", new com.sap.ur.renderer.ie5.FlowLayoutRenderer());
		// From this statement on the condition is false, because the statement above stored the
		// FlowLayout class in flowLayoutClass. The cached object is reused, and the key is "class
		// com.sap.ur.controls.FlowLayout.ie6".
		classMap.put(( (flowLayoutClass == null)?flowLayoutClass = classForName("com.sap.ur.controls.FlowLayout"):flowLayoutClass )  + ".ie6", new com.sap.ur.renderer.ie6.FlowLayoutRenderer());
		classMap.put(( (flowLayoutClass == null)?flowLayoutClass = classForName("com.sap.ur.controls.FlowLayout"):flowLayoutClass )  + ".nn6", new com.sap.ur.renderer.nn6.FlowLayoutRenderer());
		classMap.put(( (flowLayoutClass == null)?flowLayoutClass = classForName("com.sap.ur.controls.FlowLayout"):flowLayoutClass )  + ".nn7", new com.sap.ur.renderer.nn7.FlowLayoutRenderer());
		classMap.put(( (flowLayoutClass == null)?flowLayoutClass = classForName("com.sap.ur.controls.FlowLayout"):flowLayoutClass )  + ".op6", new com.sap.ur.renderer.op6.FlowLayoutRenderer());
		
		// gridLayoutClass is still null here, so this first statement of the group calls
		// classForName. Its key is "class com.sap.ur.controls.GridLayout.ie5".
		classMap.put(( (gridLayoutClass == null)?gridLayoutClass = classForName("com.sap.ur.controls.GridLayout"):gridLayoutClass )  + ".ie5", new com.sap.ur.renderer.ie5.GridLayoutRenderer());
		classMap.put(( (gridLayoutClass == null)?gridLayoutClass = classForName("com.sap.ur.controls.GridLayout"):gridLayoutClass )  + ".ie6", new com.sap.ur.renderer.ie6.GridLayoutRenderer());
		classMap.put(( (gridLayoutClass == null)?gridLayoutClass = classForName("com.sap.ur.controls.GridLayout"):gridLayoutClass )  + ".nn6", new com.sap.ur.renderer.nn6.GridLayoutRenderer());
		classMap.put(( (gridLayoutClass == null)?gridLayoutClass = classForName("com.sap.ur.controls.GridLayout"):gridLayoutClass )  + ".nn7", new com.sap.ur.renderer.nn7.GridLayoutRenderer());
		classMap.put(( (gridLayoutClass == null)?gridLayoutClass = classForName("com.sap.ur.controls.GridLayout"):gridLayoutClass )  + ".op6", new com.sap.ur.renderer.op6.GridLayoutRenderer());
		
		// classForName goes through Class.forName, so HorizontalDivider is initialised right here.
		// Its static initialisers run during RenderManager's own initialisation, before any
		// manager instance exists.
		classMap.put(( (horizontalDividerClass == null)?horizontalDividerClass = classForName("com.sap.ur.controls.HorizontalDivider"):horizontalDividerClass )  + ".ie5", new com.sap.ur.renderer.ie5.HorizontalDividerRenderer());
		classMap.put(( (horizontalDividerClass == null)?horizontalDividerClass = classForName("com.sap.ur.controls.HorizontalDivider"):horizontalDividerClass )  + ".ie6", new com.sap.ur.renderer.ie6.HorizontalDividerRenderer());
		classMap.put(( (horizontalDividerClass == null)?horizontalDividerClass = classForName("com.sap.ur.controls.HorizontalDivider"):horizontalDividerClass )  + ".nn6", new com.sap.ur.renderer.nn6.HorizontalDividerRenderer());
		classMap.put(( (horizontalDividerClass == null)?horizontalDividerClass = classForName("com.sap.ur.controls.HorizontalDivider"):horizontalDividerClass )  + ".nn7", new com.sap.ur.renderer.nn7.HorizontalDividerRenderer());
		classMap.put(( (horizontalDividerClass == null)?horizontalDividerClass = classForName("com.sap.ur.controls.HorizontalDivider"):horizontalDividerClass )  + ".op6", new com.sap.ur.renderer.op6.HorizontalDividerRenderer());
		
		// The concatenation converts the Class with String.valueOf, which calls toString. That
		// adds the word "class" and a space in front of the binary name.
		classMap.put(( (matrixLayoutClass == null)?matrixLayoutClass = classForName("com.sap.ur.controls.MatrixLayout"):matrixLayoutClass )  + ".ie5", new com.sap.ur.renderer.ie5.MatrixLayoutRenderer());
		classMap.put(( (matrixLayoutClass == null)?matrixLayoutClass = classForName("com.sap.ur.controls.MatrixLayout"):matrixLayoutClass )  + ".ie6", new com.sap.ur.renderer.ie6.MatrixLayoutRenderer());
		classMap.put(( (matrixLayoutClass == null)?matrixLayoutClass = classForName("com.sap.ur.controls.MatrixLayout"):matrixLayoutClass )  + ".nn6", new com.sap.ur.renderer.nn6.MatrixLayoutRenderer());
		classMap.put(( (matrixLayoutClass == null)?matrixLayoutClass = classForName("com.sap.ur.controls.MatrixLayout"):matrixLayoutClass )  + ".nn7", new com.sap.ur.renderer.nn7.MatrixLayoutRenderer());
		classMap.put(( (matrixLayoutClass == null)?matrixLayoutClass = classForName("com.sap.ur.controls.MatrixLayout"):matrixLayoutClass )  + ".op6", new com.sap.ur.renderer.op6.MatrixLayoutRenderer());
		
		// After this group, classMap holds 25 entries: five classes times five suffixes. The five
		// renderer objects for one control are separate instances, even when they would behave
		// alike.
		classMap.put(( (rasterLayoutClass == null)?rasterLayoutClass = classForName("com.sap.ur.controls.RasterLayout"):rasterLayoutClass )  + ".ie5", new com.sap.ur.renderer.ie5.RasterLayoutRenderer());
		classMap.put(( (rasterLayoutClass == null)?rasterLayoutClass = classForName("com.sap.ur.controls.RasterLayout"):rasterLayoutClass )  + ".ie6", new com.sap.ur.renderer.ie6.RasterLayoutRenderer());
		classMap.put(( (rasterLayoutClass == null)?rasterLayoutClass = classForName("com.sap.ur.controls.RasterLayout"):rasterLayoutClass )  + ".nn6", new com.sap.ur.renderer.nn6.RasterLayoutRenderer());
		classMap.put(( (rasterLayoutClass == null)?rasterLayoutClass = classForName("com.sap.ur.controls.RasterLayout"):rasterLayoutClass )  + ".nn7", new com.sap.ur.renderer.nn7.RasterLayoutRenderer());
		classMap.put(( (rasterLayoutClass == null)?rasterLayoutClass = classForName("com.sap.ur.controls.RasterLayout"):rasterLayoutClass )  + ".op6", new com.sap.ur.renderer.op6.RasterLayoutRenderer());
		
		// HashMap.put replaces an existing value without warning. If the same key were written
		// twice in this block, only the later renderer would be kept, and no error would show.
		classMap.put(( (singleColumnLayoutClass == null)?singleColumnLayoutClass = classForName("com.sap.ur.controls.SingleColumnLayout"):singleColumnLayoutClass )  + ".ie5", new com.sap.ur.renderer.ie5.SingleColumnLayoutRenderer());
		classMap.put(( (singleColumnLayoutClass == null)?singleColumnLayoutClass = classForName("com.sap.ur.controls.SingleColumnLayout"):singleColumnLayoutClass )  + ".ie6", new com.sap.ur.renderer.ie6.SingleColumnLayoutRenderer());
		classMap.put(( (singleColumnLayoutClass == null)?singleColumnLayoutClass = classForName("com.sap.ur.controls.SingleColumnLayout"):singleColumnLayoutClass )  + ".nn6", new com.sap.ur.renderer.nn6.SingleColumnLayoutRenderer());
		classMap.put(( (singleColumnLayoutClass == null)?singleColumnLayoutClass = classForName("com.sap.ur.controls.SingleColumnLayout"):singleColumnLayoutClass )  + ".nn7", new com.sap.ur.renderer.nn7.SingleColumnLayoutRenderer());
		classMap.put(( (singleColumnLayoutClass == null)?singleColumnLayoutClass = classForName("com.sap.ur.controls.SingleColumnLayout"):singleColumnLayoutClass )  + ".op6", new com.sap.ur.renderer.op6.SingleColumnLayoutRenderer());
		
		// Each class name is different and each suffix within a group is different, so every
		// statement here adds a new key. The map therefore grows by exactly five per group.
		classMap.put(( (groupClass == null)?groupClass = classForName("com.sap.ur.controls.Group"):groupClass )  + ".ie5", new com.sap.ur.renderer.ie5.GroupRenderer());
		classMap.put(( (groupClass == null)?groupClass = classForName("com.sap.ur.controls.Group"):groupClass )  + ".ie6", new com.sap.ur.renderer.ie6.GroupRenderer());
		classMap.put(( (groupClass == null)?groupClass = classForName("com.sap.ur.controls.Group"):groupClass )  + ".nn6", new com.sap.ur.renderer.nn6.GroupRenderer());
		classMap.put(( (groupClass == null)?groupClass = classForName("com.sap.ur.controls.Group"):groupClass )  + ".nn7", new com.sap.ur.renderer.nn7.GroupRenderer());
		classMap.put(( (groupClass == null)?groupClass = classForName("com.sap.ur.controls.Group"):groupClass )  + ".op6", new com.sap.ur.renderer.op6.GroupRenderer());
		
		// The renderer class is named in code with new, so it is resolved when this statement
		// runs. If it cannot be found, the Java runtime throws NoClassDefFoundError from this
		// statement as well.
		classMap.put(( (iframeClass == null)?iframeClass = classForName("com.sap.ur.controls.Iframe"):iframeClass )  + ".ie5", new com.sap.ur.renderer.ie5.IframeRenderer());
		classMap.put(( (iframeClass == null)?iframeClass = classForName("com.sap.ur.controls.Iframe"):iframeClass )  + ".ie6", new com.sap.ur.renderer.ie6.IframeRenderer());
		classMap.put(( (iframeClass == null)?iframeClass = classForName("com.sap.ur.controls.Iframe"):iframeClass )  + ".nn6", new com.sap.ur.renderer.nn6.IframeRenderer());
		classMap.put(( (iframeClass == null)?iframeClass = classForName("com.sap.ur.controls.Iframe"):iframeClass )  + ".nn7", new com.sap.ur.renderer.nn7.IframeRenderer());
		classMap.put(( (iframeClass == null)?iframeClass = classForName("com.sap.ur.controls.Iframe"):iframeClass )  + ".op6", new com.sap.ur.renderer.op6.IframeRenderer());
		
		// The control class is named by a string, but the renderer is named in code. The compiler
		// therefore checks only the renderer side: renaming a control class means changing this
		// string by hand, or the initialiser fails at run time.
		classMap.put(( (patternContainerContentItemClass == null)?patternContainerContentItemClass = classForName("com.sap.ur.controls.PatternContainerContentItem"):patternContainerContentItemClass )  + ".ie5", new com.sap.ur.renderer.ie5.PatternContainerContentItemRenderer());
		classMap.put(( (patternContainerContentItemClass == null)?patternContainerContentItemClass = classForName("com.sap.ur.controls.PatternContainerContentItem"):patternContainerContentItemClass )  + ".ie6", new com.sap.ur.renderer.ie6.PatternContainerContentItemRenderer());
		classMap.put(( (patternContainerContentItemClass == null)?patternContainerContentItemClass = classForName("com.sap.ur.controls.PatternContainerContentItem"):patternContainerContentItemClass )  + ".nn6", new com.sap.ur.renderer.nn6.PatternContainerContentItemRenderer());
		classMap.put(( (patternContainerContentItemClass == null)?patternContainerContentItemClass = classForName("com.sap.ur.controls.PatternContainerContentItem"):patternContainerContentItemClass )  + ".nn7", new com.sap.ur.renderer.nn7.PatternContainerContentItemRenderer());
		classMap.put(( (patternContainerContentItemClass == null)?patternContainerContentItemClass = classForName("com.sap.ur.controls.PatternContainerContentItem"):patternContainerContentItemClass )  + ".op6", new com.sap.ur.renderer.op6.PatternContainerContentItemRenderer());
		
		// Keys here look like "class com.sap.ur.controls.PatternContainerTitle.op6". Exactly one
		// of these five is found for a given browser type.
		classMap.put(( (patternContainerTitleClass == null)?patternContainerTitleClass = classForName("com.sap.ur.controls.PatternContainerTitle"):patternContainerTitleClass )  + ".ie5", new com.sap.ur.renderer.ie5.PatternContainerTitleRenderer());
		classMap.put(( (patternContainerTitleClass == null)?patternContainerTitleClass = classForName("com.sap.ur.controls.PatternContainerTitle"):patternContainerTitleClass )  + ".ie6", new com.sap.ur.renderer.ie6.PatternContainerTitleRenderer());
		classMap.put(( (patternContainerTitleClass == null)?patternContainerTitleClass = classForName("com.sap.ur.controls.PatternContainerTitle"):patternContainerTitleClass )  + ".nn6", new com.sap.ur.renderer.nn6.PatternContainerTitleRenderer());
		classMap.put(( (patternContainerTitleClass == null)?patternContainerTitleClass = classForName("com.sap.ur.controls.PatternContainerTitle"):patternContainerTitleClass )  + ".nn7", new com.sap.ur.renderer.nn7.PatternContainerTitleRenderer());
		classMap.put(( (patternContainerTitleClass == null)?patternContainerTitleClass = classForName("com.sap.ur.controls.PatternContainerTitle"):patternContainerTitleClass )  + ".op6", new com.sap.ur.renderer.op6.PatternContainerTitleRenderer());
		
		classMap.put(( (patternContainerTabClass == null)?patternContainerTabClass = classForName("com.sap.ur.controls.PatternContainerTab"):patternContainerTabClass )  + ".ie5", new com.sap.ur.renderer.ie5.PatternContainerTabRenderer());
		classMap.put(( (patternContainerTabClass == null)?patternContainerTabClass = classForName("com.sap.ur.controls.PatternContainerTab"):patternContainerTabClass )  + ".ie6", new com.sap.ur.renderer.ie6.PatternContainerTabRenderer());
		classMap.put(( (patternContainerTabClass == null)?patternContainerTabClass = classForName("com.sap.ur.controls.PatternContainerTab"):patternContainerTabClass )  + ".nn6", new com.sap.ur.renderer.nn6.PatternContainerTabRenderer());
		classMap.put(( (patternContainerTabClass == null)?patternContainerTabClass = classForName("com.sap.ur.controls.PatternContainerTab"):patternContainerTabClass )  + ".nn7", new com.sap.ur.renderer.nn7.PatternContainerTabRenderer());
		classMap.put(( (patternContainerTabClass == null)?patternContainerTabClass = classForName("com.sap.ur.controls.PatternContainerTab"):patternContainerTabClass )  + ".op6", new com.sap.ur.renderer.op6.PatternContainerTabRenderer());
		
		classMap.put(( (patternContainerSequenceClass == null)?patternContainerSequenceClass = classForName("com.sap.ur.controls.PatternContainerSequence"):patternContainerSequenceClass )  + ".ie5", new com.sap.ur.renderer.ie5.PatternContainerSequenceRenderer());
		classMap.put(( (patternContainerSequenceClass == null)?patternContainerSequenceClass = classForName("com.sap.ur.controls.PatternContainerSequence"):patternContainerSequenceClass )  + ".ie6", new com.sap.ur.renderer.ie6.PatternContainerSequenceRenderer());
		classMap.put(( (patternContainerSequenceClass == null)?patternContainerSequenceClass = classForName("com.sap.ur.controls.PatternContainerSequence"):patternContainerSequenceClass )  + ".nn6", new com.sap.ur.renderer.nn6.PatternContainerSequenceRenderer());
		classMap.put(( (patternContainerSequenceClass == null)?patternContainerSequenceClass = classForName("com.sap.ur.controls.PatternContainerSequence"):patternContainerSequenceClass )  + ".nn7", new com.sap.ur.renderer.nn7.PatternContainerSequenceRenderer());
		classMap.put(( (patternContainerSequenceClass == null)?patternContainerSequenceClass = classForName("com.sap.ur.controls.PatternContainerSequence"):patternContainerSequenceClass )  + ".op6", new com.sap.ur.renderer.op6.PatternContainerSequenceRenderer());
		
		classMap.put(( (patternContainerIconButtonClass == null)?patternContainerIconButtonClass = classForName("com.sap.ur.controls.PatternContainerIconButton"):patternContainerIconButtonClass )  + ".ie5", new com.sap.ur.renderer.ie5.PatternContainerIconButtonRenderer());
		classMap.put(( (patternContainerIconButtonClass == null)?patternContainerIconButtonClass = classForName("com.sap.ur.controls.PatternContainerIconButton"):patternContainerIconButtonClass )  + ".ie6", new com.sap.ur.renderer.ie6.PatternContainerIconButtonRenderer());
		classMap.put(( (patternContainerIconButtonClass == null)?patternContainerIconButtonClass = classForName("com.sap.ur.controls.PatternContainerIconButton"):patternContainerIconButtonClass )  + ".nn6", new com.sap.ur.renderer.nn6.PatternContainerIconButtonRenderer());
		classMap.put(( (patternContainerIconButtonClass == null)?patternContainerIconButtonClass = classForName("com.sap.ur.controls.PatternContainerIconButton"):patternContainerIconButtonClass )  + ".nn7", new com.sap.ur.renderer.nn7.PatternContainerIconButtonRenderer());
		classMap.put(( (patternContainerIconButtonClass == null)?patternContainerIconButtonClass = classForName("com.sap.ur.controls.PatternContainerIconButton"):patternContainerIconButtonClass )  + ".op6", new com.sap.ur.renderer.op6.PatternContainerIconButtonRenderer());
		
		// Class.forName(String) uses the class loader that defined RenderManager. A control class
		// that only a different loader can see cannot be registered this way.
		classMap.put(( (scrollContainerClass == null)?scrollContainerClass = classForName("com.sap.ur.controls.ScrollContainer"):scrollContainerClass )  + ".ie5", new com.sap.ur.renderer.ie5.ScrollContainerRenderer());
		classMap.put(( (scrollContainerClass == null)?scrollContainerClass = classForName("com.sap.ur.controls.ScrollContainer"):scrollContainerClass )  + ".ie6", new com.sap.ur.renderer.ie6.ScrollContainerRenderer());
		classMap.put(( (scrollContainerClass == null)?scrollContainerClass = classForName("com.sap.ur.controls.ScrollContainer"):scrollContainerClass )  + ".nn6", new com.sap.ur.renderer.nn6.ScrollContainerRenderer());
		classMap.put(( (scrollContainerClass == null)?scrollContainerClass = classForName("com.sap.ur.controls.ScrollContainer"):scrollContainerClass )  + ".nn7", new com.sap.ur.renderer.nn7.ScrollContainerRenderer());
		classMap.put(( (scrollContainerClass == null)?scrollContainerClass = classForName("com.sap.ur.controls.ScrollContainer"):scrollContainerClass )  + ".op6", new com.sap.ur.renderer.op6.ScrollContainerRenderer());
		
		classMap.put(( (tabStripClass == null)?tabStripClass = classForName("com.sap.ur.controls.TabStrip"):tabStripClass )  + ".ie5", new com.sap.ur.renderer.ie5.TabStripRenderer());
		classMap.put(( (tabStripClass == null)?tabStripClass = classForName("com.sap.ur.controls.TabStrip"):tabStripClass )  + ".ie6", new com.sap.ur.renderer.ie6.TabStripRenderer());
		classMap.put(( (tabStripClass == null)?tabStripClass = classForName("com.sap.ur.controls.TabStrip"):tabStripClass )  + ".nn6", new com.sap.ur.renderer.nn6.TabStripRenderer());
		classMap.put(( (tabStripClass == null)?tabStripClass = classForName("com.sap.ur.controls.TabStrip"):tabStripClass )  + ".nn7", new com.sap.ur.renderer.nn7.TabStripRenderer());
		classMap.put(( (tabStripClass == null)?tabStripClass = classForName("com.sap.ur.controls.TabStrip"):tabStripClass )  + ".op6", new com.sap.ur.renderer.op6.TabStripRenderer());
		
		classMap.put(( (trayClass == null)?trayClass = classForName("com.sap.ur.controls.Tray"):trayClass )  + ".ie5", new com.sap.ur.renderer.ie5.TrayRenderer());
		classMap.put(( (trayClass == null)?trayClass = classForName("com.sap.ur.controls.Tray"):trayClass )  + ".ie6", new com.sap.ur.renderer.ie6.TrayRenderer());
		classMap.put(( (trayClass == null)?trayClass = classForName("com.sap.ur.controls.Tray"):trayClass )  + ".nn6", new com.sap.ur.renderer.nn6.TrayRenderer());
		classMap.put(( (trayClass == null)?trayClass = classForName("com.sap.ur.controls.Tray"):trayClass )  + ".nn7", new com.sap.ur.renderer.nn7.TrayRenderer());
		classMap.put(( (trayClass == null)?trayClass = classForName("com.sap.ur.controls.Tray"):trayClass )  + ".op6", new com.sap.ur.renderer.op6.TrayRenderer());
		
		classMap.put(( (genericTableViewClass == null)?genericTableViewClass = classForName("com.sap.ur.controls.GenericTableView"):genericTableViewClass )  + ".ie5", new com.sap.ur.renderer.ie5.GenericTableViewRenderer());
		classMap.put(( (genericTableViewClass == null)?genericTableViewClass = classForName("com.sap.ur.controls.GenericTableView"):genericTableViewClass )  + ".ie6", new com.sap.ur.renderer.ie6.GenericTableViewRenderer());
		classMap.put(( (genericTableViewClass == null)?genericTableViewClass = classForName("com.sap.ur.controls.GenericTableView"):genericTableViewClass )  + ".nn6", new com.sap.ur.renderer.nn6.GenericTableViewRenderer());
		classMap.put(( (genericTableViewClass == null)?genericTableViewClass = classForName("com.sap.ur.controls.GenericTableView"):genericTableViewClass )  + ".nn7", new com.sap.ur.renderer.nn7.GenericTableViewRenderer());
		classMap.put(( (genericTableViewClass == null)?genericTableViewClass = classForName("com.sap.ur.controls.GenericTableView"):genericTableViewClass )  + ".op6", new com.sap.ur.renderer.op6.GenericTableViewRenderer());
		
		// If a renderer passes child controls back to render(IControl), each child's class needs
		// its own entries for the current browser type, just like a top-level control.
		classMap.put(( (sapTableClass == null)?sapTableClass = classForName("com.sap.ur.controls.SapTable"):sapTableClass )  + ".ie5", new com.sap.ur.renderer.ie5.SapTableRenderer());
		classMap.put(( (sapTableClass == null)?sapTableClass = classForName("com.sap.ur.controls.SapTable"):sapTableClass )  + ".ie6", new com.sap.ur.renderer.ie6.SapTableRenderer());
		classMap.put(( (sapTableClass == null)?sapTableClass = classForName("com.sap.ur.controls.SapTable"):sapTableClass )  + ".nn6", new com.sap.ur.renderer.nn6.SapTableRenderer());
		classMap.put(( (sapTableClass == null)?sapTableClass = classForName("com.sap.ur.controls.SapTable"):sapTableClass )  + ".nn7", new com.sap.ur.renderer.nn7.SapTableRenderer());
		classMap.put(( (sapTableClass == null)?sapTableClass = classForName("com.sap.ur.controls.SapTable"):sapTableClass )  + ".op6", new com.sap.ur.renderer.op6.SapTableRenderer());
		
		classMap.put(( (sapTableCellClass == null)?sapTableCellClass = classForName("com.sap.ur.controls.SapTableCell"):sapTableCellClass )  + ".ie5", new com.sap.ur.renderer.ie5.SapTableCellRenderer());
		classMap.put(( (sapTableCellClass == null)?sapTableCellClass = classForName("com.sap.ur.controls.SapTableCell"):sapTableCellClass )  + ".ie6", new com.sap.ur.renderer.ie6.SapTableCellRenderer());
		classMap.put(( (sapTableCellClass == null)?sapTableCellClass = classForName("com.sap.ur.controls.SapTableCell"):sapTableCellClass )  + ".nn6", new com.sap.ur.renderer.nn6.SapTableCellRenderer());
		classMap.put(( (sapTableCellClass == null)?sapTableCellClass = classForName("com.sap.ur.controls.SapTableCell"):sapTableCellClass )  + ".nn7", new com.sap.ur.renderer.nn7.SapTableCellRenderer());
		classMap.put(( (sapTableCellClass == null)?sapTableCellClass = classForName("com.sap.ur.controls.SapTableCell"):sapTableCellClass )  + ".op6", new com.sap.ur.renderer.op6.SapTableCellRenderer());
		
		classMap.put(( (sapTableDefaultBodyClass == null)?sapTableDefaultBodyClass = classForName("com.sap.ur.controls.SapTableDefaultBody"):sapTableDefaultBodyClass )  + ".ie5", new com.sap.ur.renderer.ie5.SapTableDefaultBodyRenderer());
		classMap.put(( (sapTableDefaultBodyClass == null)?sapTableDefaultBodyClass = classForName("com.sap.ur.controls.SapTableDefaultBody"):sapTableDefaultBodyClass )  + ".ie6", new com.sap.ur.renderer.ie6.SapTableDefaultBodyRenderer());
		classMap.put(( (sapTableDefaultBodyClass == null)?sapTableDefaultBodyClass = classForName("com.sap.ur.controls.SapTableDefaultBody"):sapTableDefaultBodyClass )  + ".nn6", new com.sap.ur.renderer.nn6.SapTableDefaultBodyRenderer());
		classMap.put(( (sapTableDefaultBodyClass == null)?sapTableDefaultBodyClass = classForName("com.sap.ur.controls.SapTableDefaultBody"):sapTableDefaultBodyClass )  + ".nn7", new com.sap.ur.renderer.nn7.SapTableDefaultBodyRenderer());
		classMap.put(( (sapTableDefaultBodyClass == null)?sapTableDefaultBodyClass = classForName("com.sap.ur.controls.SapTableDefaultBody"):sapTableDefaultBodyClass )  + ".op6", new com.sap.ur.renderer.op6.SapTableDefaultBodyRenderer());
		
		classMap.put(( (sapTableHeaderCellClass == null)?sapTableHeaderCellClass = classForName("com.sap.ur.controls.SapTableHeaderCell"):sapTableHeaderCellClass )  + ".ie5", new com.sap.ur.renderer.ie5.SapTableHeaderCellRenderer());
		classMap.put(( (sapTableHeaderCellClass == null)?sapTableHeaderCellClass = classForName("com.sap.ur.controls.SapTableHeaderCell"):sapTableHeaderCellClass )  + ".ie6", new com.sap.ur.renderer.ie6.SapTableHeaderCellRenderer());
		classMap.put(( (sapTableHeaderCellClass == null)?sapTableHeaderCellClass = classForName("com.sap.ur.controls.SapTableHeaderCell"):sapTableHeaderCellClass )  + ".nn6", new com.sap.ur.renderer.nn6.SapTableHeaderCellRenderer());
		classMap.put(( (sapTableHeaderCellClass == null)?sapTableHeaderCellClass = classForName("com.sap.ur.controls.SapTableHeaderCell"):sapTableHeaderCellClass )  + ".nn7", new com.sap.ur.renderer.nn7.SapTableHeaderCellRenderer());
		classMap.put(( (sapTableHeaderCellClass == null)?sapTableHeaderCellClass = classForName("com.sap.ur.controls.SapTableHeaderCell"):sapTableHeaderCellClass )  + ".op6", new com.sap.ur.renderer.op6.SapTableHeaderCellRenderer());
		
		// Keys are compared as case-sensitive strings, and the class part keeps the exact
		// capitalisation of the binary name, e.g. "class
		// com.sap.ur.controls.SapTableHierarchicalCell.nn6".
		classMap.put(( (sapTableHierarchicalCellClass == null)?sapTableHierarchicalCellClass = classForName("com.sap.ur.controls.SapTableHierarchicalCell"):sapTableHierarchicalCellClass )  + ".ie5", new com.sap.ur.renderer.ie5.SapTableHierarchicalCellRenderer());
		classMap.put(( (sapTableHierarchicalCellClass == null)?sapTableHierarchicalCellClass = classForName("com.sap.ur.controls.SapTableHierarchicalCell"):sapTableHierarchicalCellClass )  + ".ie6", new com.sap.ur.renderer.ie6.SapTableHierarchicalCellRenderer());
		classMap.put(( (sapTableHierarchicalCellClass == null)?sapTableHierarchicalCellClass = classForName("com.sap.ur.controls.SapTableHierarchicalCell"):sapTableHierarchicalCellClass )  + ".nn6", new com.sap.ur.renderer.nn6.SapTableHierarchicalCellRenderer());
		classMap.put(( (sapTableHierarchicalCellClass == null)?sapTableHierarchicalCellClass = classForName("com.sap.ur.controls.SapTableHierarchicalCell"):sapTableHierarchicalCellClass )  + ".nn7", new com.sap.ur.renderer.nn7.SapTableHierarchicalCellRenderer());
		classMap.put(( (sapTableHierarchicalCellClass == null)?sapTableHierarchicalCellClass = classForName("com.sap.ur.controls.SapTableHierarchicalCell"):sapTableHierarchicalCellClass )  + ".op6", new com.sap.ur.renderer.op6.SapTableHierarchicalCellRenderer());
		
		classMap.put(( (sapTableRowClass == null)?sapTableRowClass = classForName("com.sap.ur.controls.SapTableRow"):sapTableRowClass )  + ".ie5", new com.sap.ur.renderer.ie5.SapTableRowRenderer());
		classMap.put(( (sapTableRowClass == null)?sapTableRowClass = classForName("com.sap.ur.controls.SapTableRow"):sapTableRowClass )  + ".ie6", new com.sap.ur.renderer.ie6.SapTableRowRenderer());
		classMap.put(( (sapTableRowClass == null)?sapTableRowClass = classForName("com.sap.ur.controls.SapTableRow"):sapTableRowClass )  + ".nn6", new com.sap.ur.renderer.nn6.SapTableRowRenderer());
		classMap.put(( (sapTableRowClass == null)?sapTableRowClass = classForName("com.sap.ur.controls.SapTableRow"):sapTableRowClass )  + ".nn7", new com.sap.ur.renderer.nn7.SapTableRowRenderer());
		classMap.put(( (sapTableRowClass == null)?sapTableRowClass = classForName("com.sap.ur.controls.SapTableRow"):sapTableRowClass )  + ".op6", new com.sap.ur.renderer.op6.SapTableRowRenderer());
		
		classMap.put(( (sapTableScrollingBodyClass == null)?sapTableScrollingBodyClass = classForName("com.sap.ur.controls.SapTableScrollingBody"):sapTableScrollingBodyClass )  + ".ie5", new com.sap.ur.renderer.ie5.SapTableScrollingBodyRenderer());
		classMap.put(( (sapTableScrollingBodyClass == null)?sapTableScrollingBodyClass = classForName("com.sap.ur.controls.SapTableScrollingBody"):sapTableScrollingBodyClass )  + ".ie6", new com.sap.ur.renderer.ie6.SapTableScrollingBodyRenderer());
		classMap.put(( (sapTableScrollingBodyClass == null)?sapTableScrollingBodyClass = classForName("com.sap.ur.controls.SapTableScrollingBody"):sapTableScrollingBodyClass )  + ".nn6", new com.sap.ur.renderer.nn6.SapTableScrollingBodyRenderer());
		classMap.put(( (sapTableScrollingBodyClass == null)?sapTableScrollingBodyClass = classForName("com.sap.ur.controls.SapTableScrollingBody"):sapTableScrollingBodyClass )  + ".nn7", new com.sap.ur.renderer.nn7.SapTableScrollingBodyRenderer());
		classMap.put(( (sapTableScrollingBodyClass == null)?sapTableScrollingBodyClass = classForName("com.sap.ur.controls.SapTableScrollingBody"):sapTableScrollingBodyClass )  + ".op6", new com.sap.ur.renderer.op6.SapTableScrollingBodyRenderer());
		
		classMap.put(( (sapTableSelectionCellClass == null)?sapTableSelectionCellClass = classForName("com.sap.ur.controls.SapTableSelectionCell"):sapTableSelectionCellClass )  + ".ie5", new com.sap.ur.renderer.ie5.SapTableSelectionCellRenderer());
		classMap.put(( (sapTableSelectionCellClass == null)?sapTableSelectionCellClass = classForName("com.sap.ur.controls.SapTableSelectionCell"):sapTableSelectionCellClass )  + ".ie6", new com.sap.ur.renderer.ie6.SapTableSelectionCellRenderer());
		classMap.put(( (sapTableSelectionCellClass == null)?sapTableSelectionCellClass = classForName("com.sap.ur.controls.SapTableSelectionCell"):sapTableSelectionCellClass )  + ".nn6", new com.sap.ur.renderer.nn6.SapTableSelectionCellRenderer());
		classMap.put(( (sapTableSelectionCellClass == null)?sapTableSelectionCellClass = classForName("com.sap.ur.controls.SapTableSelectionCell"):sapTableSelectionCellClass )  + ".nn7", new com.sap.ur.renderer.nn7.SapTableSelectionCellRenderer());
		classMap.put(( (sapTableSelectionCellClass == null)?sapTableSelectionCellClass = classForName("com.sap.ur.controls.SapTableSelectionCell"):sapTableSelectionCellClass )  + ".op6", new com.sap.ur.renderer.op6.SapTableSelectionCellRenderer());
		
		// TableView is the 26th class registered; after its group, classMap holds 130 entries.
		classMap.put(( (tableViewClass == null)?tableViewClass = classForName("com.sap.ur.controls.TableView"):tableViewClass )  + ".ie5", new com.sap.ur.renderer.ie5.TableViewRenderer());
		classMap.put(( (tableViewClass == null)?tableViewClass = classForName("com.sap.ur.controls.TableView"):tableViewClass )  + ".ie6", new com.sap.ur.renderer.ie6.TableViewRenderer());
		classMap.put(( (tableViewClass == null)?tableViewClass = classForName("com.sap.ur.controls.TableView"):tableViewClass )  + ".nn6", new com.sap.ur.renderer.nn6.TableViewRenderer());
		classMap.put(( (tableViewClass == null)?tableViewClass = classForName("com.sap.ur.controls.TableView"):tableViewClass )  + ".nn7", new com.sap.ur.renderer.nn7.TableViewRenderer());
		classMap.put(( (tableViewClass == null)?tableViewClass = classForName("com.sap.ur.controls.TableView"):tableViewClass )  + ".op6", new com.sap.ur.renderer.op6.TableViewRenderer());

		classMap.put(( (breadCrumbClass == null)?breadCrumbClass = classForName("com.sap.ur.controls.BreadCrumb"):breadCrumbClass )  + ".ie5", new com.sap.ur.renderer.ie5.BreadCrumbRenderer());
		classMap.put(( (breadCrumbClass == null)?breadCrumbClass = classForName("com.sap.ur.controls.BreadCrumb"):breadCrumbClass )  + ".ie6", new com.sap.ur.renderer.ie6.BreadCrumbRenderer());
		classMap.put(( (breadCrumbClass == null)?breadCrumbClass = classForName("com.sap.ur.controls.BreadCrumb"):breadCrumbClass )  + ".nn6", new com.sap.ur.renderer.nn6.BreadCrumbRenderer());
		classMap.put(( (breadCrumbClass == null)?breadCrumbClass = classForName("com.sap.ur.controls.BreadCrumb"):breadCrumbClass )  + ".nn7", new com.sap.ur.renderer.nn7.BreadCrumbRenderer());
		classMap.put(( (breadCrumbClass == null)?breadCrumbClass = classForName("com.sap.ur.controls.BreadCrumb"):breadCrumbClass )  + ".op6", new com.sap.ur.renderer.op6.BreadCrumbRenderer());
		
		classMap.put(( (linkClass == null)?linkClass = classForName("com.sap.ur.controls.Link"):linkClass )  + ".ie5", new com.sap.ur.renderer.ie5.LinkRenderer());
		classMap.put(( (linkClass == null)?linkClass = classForName("com.sap.ur.controls.Link"):linkClass )  + ".ie6", new com.sap.ur.renderer.ie6.LinkRenderer());
		classMap.put(( (linkClass == null)?linkClass = classForName("com.sap.ur.controls.Link"):linkClass )  + ".nn6", new com.sap.ur.renderer.nn6.LinkRenderer());
		classMap.put(( (linkClass == null)?linkClass = classForName("com.sap.ur.controls.Link"):linkClass )  + ".nn7", new com.sap.ur.renderer.nn7.LinkRenderer());
		classMap.put(( (linkClass == null)?linkClass = classForName("com.sap.ur.controls.Link"):linkClass )  + ".op6", new com.sap.ur.renderer.op6.LinkRenderer());
		
		classMap.put(( (menuBarClass == null)?menuBarClass = classForName("com.sap.ur.controls.MenuBar"):menuBarClass )  + ".ie5", new com.sap.ur.renderer.ie5.MenuBarRenderer());
		classMap.put(( (menuBarClass == null)?menuBarClass = classForName("com.sap.ur.controls.MenuBar"):menuBarClass )  + ".ie6", new com.sap.ur.renderer.ie6.MenuBarRenderer());
		classMap.put(( (menuBarClass == null)?menuBarClass = classForName("com.sap.ur.controls.MenuBar"):menuBarClass )  + ".nn6", new com.sap.ur.renderer.nn6.MenuBarRenderer());
		classMap.put(( (menuBarClass == null)?menuBarClass = classForName("com.sap.ur.controls.MenuBar"):menuBarClass )  + ".nn7", new com.sap.ur.renderer.nn7.MenuBarRenderer());
		classMap.put(( (menuBarClass == null)?menuBarClass = classForName("com.sap.ur.controls.MenuBar"):menuBarClass )  + ".op6", new com.sap.ur.renderer.op6.MenuBarRenderer());
		
		classMap.put(( (paginatorClass == null)?paginatorClass = classForName("com.sap.ur.controls.Paginator"):paginatorClass )  + ".ie5", new com.sap.ur.renderer.ie5.PaginatorRenderer());
		classMap.put(( (paginatorClass == null)?paginatorClass = classForName("com.sap.ur.controls.Paginator"):paginatorClass )  + ".ie6", new com.sap.ur.renderer.ie6.PaginatorRenderer());
		classMap.put(( (paginatorClass == null)?paginatorClass = classForName("com.sap.ur.controls.Paginator"):paginatorClass )  + ".nn6", new com.sap.ur.renderer.nn6.PaginatorRenderer());
		classMap.put(( (paginatorClass == null)?paginatorClass = classForName("com.sap.ur.controls.Paginator"):paginatorClass )  + ".nn7", new com.sap.ur.renderer.nn7.PaginatorRenderer());
		classMap.put(( (paginatorClass == null)?paginatorClass = classForName("com.sap.ur.controls.Paginator"):paginatorClass )  + ".op6", new com.sap.ur.renderer.op6.PaginatorRenderer());
		
		classMap.put(( (roadMapClass == null)?roadMapClass = classForName("com.sap.ur.controls.RoadMap"):roadMapClass )  + ".ie5", new com.sap.ur.renderer.ie5.RoadMapRenderer());
		classMap.put(( (roadMapClass == null)?roadMapClass = classForName("com.sap.ur.controls.RoadMap"):roadMapClass )  + ".ie6", new com.sap.ur.renderer.ie6.RoadMapRenderer());
		classMap.put(( (roadMapClass == null)?roadMapClass = classForName("com.sap.ur.controls.RoadMap"):roadMapClass )  + ".nn6", new com.sap.ur.renderer.nn6.RoadMapRenderer());
		classMap.put(( (roadMapClass == null)?roadMapClass = classForName("com.sap.ur.controls.RoadMap"):roadMapClass )  + ".nn7", new com.sap.ur.renderer.nn7.RoadMapRenderer());
		classMap.put(( (roadMapClass == null)?roadMapClass = classForName("com.sap.ur.controls.RoadMap"):roadMapClass )  + ".op6", new com.sap.ur.renderer.op6.RoadMapRenderer());
		
		// Each renderer constructor runs here, once. An unchecked exception thrown by one escapes
		// the static block wrapped in ExceptionInInitializerError, and RenderManager fails to
		// initialise.
		classMap.put(( (selectableLinkBarClass == null)?selectableLinkBarClass = classForName("com.sap.ur.controls.SelectableLinkBar"):selectableLinkBarClass )  + ".ie5", new com.sap.ur.renderer.ie5.SelectableLinkBarRenderer());
		classMap.put(( (selectableLinkBarClass == null)?selectableLinkBarClass = classForName("com.sap.ur.controls.SelectableLinkBar"):selectableLinkBarClass )  + ".ie6", new com.sap.ur.renderer.ie6.SelectableLinkBarRenderer());
		classMap.put(( (selectableLinkBarClass == null)?selectableLinkBarClass = classForName("com.sap.ur.controls.SelectableLinkBar"):selectableLinkBarClass )  + ".nn6", new com.sap.ur.renderer.nn6.SelectableLinkBarRenderer());
		classMap.put(( (selectableLinkBarClass == null)?selectableLinkBarClass = classForName("com.sap.ur.controls.SelectableLinkBar"):selectableLinkBarClass )  + ".nn7", new com.sap.ur.renderer.nn7.SelectableLinkBarRenderer());
		classMap.put(( (selectableLinkBarClass == null)?selectableLinkBarClass = classForName("com.sap.ur.controls.SelectableLinkBar"):selectableLinkBarClass )  + ".op6", new com.sap.ur.renderer.op6.SelectableLinkBarRenderer());
		
		classMap.put(( (toolbarClass == null)?toolbarClass = classForName("com.sap.ur.controls.Toolbar"):toolbarClass )  + ".ie5", new com.sap.ur.renderer.ie5.ToolbarRenderer());
		classMap.put(( (toolbarClass == null)?toolbarClass = classForName("com.sap.ur.controls.Toolbar"):toolbarClass )  + ".ie6", new com.sap.ur.renderer.ie6.ToolbarRenderer());
		classMap.put(( (toolbarClass == null)?toolbarClass = classForName("com.sap.ur.controls.Toolbar"):toolbarClass )  + ".nn6", new com.sap.ur.renderer.nn6.ToolbarRenderer());
		classMap.put(( (toolbarClass == null)?toolbarClass = classForName("com.sap.ur.controls.Toolbar"):toolbarClass )  + ".nn7", new com.sap.ur.renderer.nn6.ToolbarRenderer());
		classMap.put(( (toolbarClass == null)?toolbarClass = classForName("com.sap.ur.controls.Toolbar"):toolbarClass )  + ".op6", new com.sap.ur.renderer.op6.ToolbarRenderer());
		
		classMap.put(( (toolbarButtonClass == null)?toolbarButtonClass = classForName("com.sap.ur.controls.ToolbarButton"):toolbarButtonClass )  + ".ie5", new com.sap.ur.renderer.ie5.ToolbarButtonRenderer());
		classMap.put(( (toolbarButtonClass == null)?toolbarButtonClass = classForName("com.sap.ur.controls.ToolbarButton"):toolbarButtonClass )  + ".ie6", new com.sap.ur.renderer.ie6.ToolbarButtonRenderer());
		classMap.put(( (toolbarButtonClass == null)?toolbarButtonClass = classForName("com.sap.ur.controls.ToolbarButton"):toolbarButtonClass )  + ".nn6", new com.sap.ur.renderer.nn6.ToolbarButtonRenderer());
		classMap.put(( (toolbarButtonClass == null)?toolbarButtonClass = classForName("com.sap.ur.controls.ToolbarButton"):toolbarButtonClass )  + ".nn7", new com.sap.ur.renderer.nn7.ToolbarButtonRenderer());
		classMap.put(( (toolbarButtonClass == null)?toolbarButtonClass = classForName("com.sap.ur.controls.ToolbarButton"):toolbarButtonClass )  + ".op6", new com.sap.ur.renderer.op6.ToolbarButtonRenderer());
		
		classMap.put(( (toolbarComboBoxClass == null)?toolbarComboBoxClass = classForName("com.sap.ur.controls.ToolbarComboBox"):toolbarComboBoxClass )  + ".ie5", new com.sap.ur.renderer.ie5.ToolbarComboBoxRenderer());
		classMap.put(( (toolbarComboBoxClass == null)?toolbarComboBoxClass = classForName("com.sap.ur.controls.ToolbarComboBox"):toolbarComboBoxClass )  + ".ie6", new com.sap.ur.renderer.ie6.ToolbarComboBoxRenderer());
		classMap.put(( (toolbarComboBoxClass == null)?toolbarComboBoxClass = classForName("com.sap.ur.controls.ToolbarComboBox"):toolbarComboBoxClass )  + ".nn6", new com.sap.ur.renderer.nn6.ToolbarComboBoxRenderer());
		classMap.put(( (toolbarComboBoxClass == null)?toolbarComboBoxClass = classForName("com.sap.ur.controls.ToolbarComboBox"):toolbarComboBoxClass )  + ".nn7", new com.sap.ur.renderer.nn7.ToolbarComboBoxRenderer());
		classMap.put(( (toolbarComboBoxClass == null)?toolbarComboBoxClass = classForName("com.sap.ur.controls.ToolbarComboBox"):toolbarComboBoxClass )  + ".op6", new com.sap.ur.renderer.op6.ToolbarComboBoxRenderer());
		
		classMap.put(( (toolbarDropDownListBoxClass == null)?toolbarDropDownListBoxClass = classForName("com.sap.ur.controls.ToolbarDropDownListBox"):toolbarDropDownListBoxClass )  + ".ie5", new com.sap.ur.renderer.ie5.ToolbarDropDownListBoxRenderer());
		classMap.put(( (toolbarDropDownListBoxClass == null)?toolbarDropDownListBoxClass = classForName("com.sap.ur.controls.ToolbarDropDownListBox"):toolbarDropDownListBoxClass )  + ".ie6", new com.sap.ur.renderer.ie6.ToolbarDropDownListBoxRenderer());
		classMap.put(( (toolbarDropDownListBoxClass == null)?toolbarDropDownListBoxClass = classForName("com.sap.ur.controls.ToolbarDropDownListBox"):toolbarDropDownListBoxClass )  + ".nn6", new com.sap.ur.renderer.nn6.ToolbarDropDownListBoxRenderer());
		classMap.put(( (toolbarDropDownListBoxClass == null)?toolbarDropDownListBoxClass = classForName("com.sap.ur.controls.ToolbarDropDownListBox"):toolbarDropDownListBoxClass )  + ".nn7", new com.sap.ur.renderer.nn7.ToolbarDropDownListBoxRenderer());
		classMap.put(( (toolbarDropDownListBoxClass == null)?toolbarDropDownListBoxClass = classForName("com.sap.ur.controls.ToolbarDropDownListBox"):toolbarDropDownListBoxClass )  + ".op6", new com.sap.ur.renderer.op6.ToolbarDropDownListBoxRenderer());
		
		classMap.put(( (toolbarDropDownDynamicClass == null)?toolbarDropDownDynamicClass = classForName("com.sap.ur.controls.ToolbarDropDownDynamic"):toolbarDropDownDynamicClass )  + ".ie5", new com.sap.ur.renderer.ie5.ToolbarDropDownDynamicRenderer());
		classMap.put(( (toolbarDropDownDynamicClass == null)?toolbarDropDownDynamicClass = classForName("com.sap.ur.controls.ToolbarDropDownDynamic"):toolbarDropDownDynamicClass )  + ".ie6", new com.sap.ur.renderer.ie6.ToolbarDropDownDynamicRenderer());
		classMap.put(( (toolbarDropDownDynamicClass == null)?toolbarDropDownDynamicClass = classForName("com.sap.ur.controls.ToolbarDropDownDynamic"):toolbarDropDownDynamicClass )  + ".nn6", new com.sap.ur.renderer.nn6.ToolbarDropDownDynamicRenderer());
		classMap.put(( (toolbarDropDownDynamicClass == null)?toolbarDropDownDynamicClass = classForName("com.sap.ur.controls.ToolbarDropDownDynamic"):toolbarDropDownDynamicClass )  + ".nn7", new com.sap.ur.renderer.nn7.ToolbarDropDownDynamicRenderer());
		classMap.put(( (toolbarDropDownDynamicClass == null)?toolbarDropDownDynamicClass = classForName("com.sap.ur.controls.ToolbarDropDownDynamic"):toolbarDropDownDynamicClass )  + ".op6", new com.sap.ur.renderer.op6.ToolbarDropDownDynamicRenderer());
		
		classMap.put(( (toolbarInputFieldClass == null)?toolbarInputFieldClass = classForName("com.sap.ur.controls.ToolbarInputField"):toolbarInputFieldClass )  + ".ie5", new com.sap.ur.renderer.ie5.ToolbarInputFieldRenderer());
		classMap.put(( (toolbarInputFieldClass == null)?toolbarInputFieldClass = classForName("com.sap.ur.controls.ToolbarInputField"):toolbarInputFieldClass )  + ".ie6", new com.sap.ur.renderer.ie6.ToolbarInputFieldRenderer());
		classMap.put(( (toolbarInputFieldClass == null)?toolbarInputFieldClass = classForName("com.sap.ur.controls.ToolbarInputField"):toolbarInputFieldClass )  + ".nn6", new com.sap.ur.renderer.nn6.ToolbarInputFieldRenderer());
		classMap.put(( (toolbarInputFieldClass == null)?toolbarInputFieldClass = classForName("com.sap.ur.controls.ToolbarInputField"):toolbarInputFieldClass )  + ".nn7", new com.sap.ur.renderer.nn7.ToolbarInputFieldRenderer());
		classMap.put(( (toolbarInputFieldClass == null)?toolbarInputFieldClass = classForName("com.sap.ur.controls.ToolbarInputField"):toolbarInputFieldClass )  + ".op6", new com.sap.ur.renderer.op6.ToolbarInputFieldRenderer());
		
		classMap.put(( (toolbarLinkClass == null)?toolbarLinkClass = classForName("com.sap.ur.controls.ToolbarLink"):toolbarLinkClass )  + ".ie5", new com.sap.ur.renderer.ie5.ToolbarLinkRenderer());
		classMap.put(( (toolbarLinkClass == null)?toolbarLinkClass = classForName("com.sap.ur.controls.ToolbarLink"):toolbarLinkClass )  + ".ie6", new com.sap.ur.renderer.ie6.ToolbarLinkRenderer());
		classMap.put(( (toolbarLinkClass == null)?toolbarLinkClass = classForName("com.sap.ur.controls.ToolbarLink"):toolbarLinkClass )  + ".nn6", new com.sap.ur.renderer.nn6.ToolbarLinkRenderer());
		classMap.put(( (toolbarLinkClass == null)?toolbarLinkClass = classForName("com.sap.ur.controls.ToolbarLink"):toolbarLinkClass )  + ".nn7", new com.sap.ur.renderer.nn7.ToolbarLinkRenderer());
		classMap.put(( (toolbarLinkClass == null)?toolbarLinkClass = classForName("com.sap.ur.controls.ToolbarLink"):toolbarLinkClass )  + ".op6", new com.sap.ur.renderer.op6.ToolbarLinkRenderer());
		
		classMap.put(( (toolbarSeparatorClass == null)?toolbarSeparatorClass = classForName("com.sap.ur.controls.ToolbarSeparator"):toolbarSeparatorClass )  + ".ie5", new com.sap.ur.renderer.ie5.ToolbarSeparatorRenderer());
		classMap.put(( (toolbarSeparatorClass == null)?toolbarSeparatorClass = classForName("com.sap.ur.controls.ToolbarSeparator"):toolbarSeparatorClass )  + ".ie6", new com.sap.ur.renderer.ie6.ToolbarSeparatorRenderer());
		classMap.put(( (toolbarSeparatorClass == null)?toolbarSeparatorClass = classForName("com.sap.ur.controls.ToolbarSeparator"):toolbarSeparatorClass )  + ".nn6", new com.sap.ur.renderer.nn6.ToolbarSeparatorRenderer());
		classMap.put(( (toolbarSeparatorClass == null)?toolbarSeparatorClass = classForName("com.sap.ur.controls.ToolbarSeparator"):toolbarSeparatorClass )  + ".nn7", new com.sap.ur.renderer.nn6.ToolbarSeparatorRenderer());
		classMap.put(( (toolbarSeparatorClass == null)?toolbarSeparatorClass = classForName("com.sap.ur.controls.ToolbarSeparator"):toolbarSeparatorClass )  + ".op6", new com.sap.ur.renderer.op6.ToolbarSeparatorRenderer());
		
		// This statement loads Tree and fills treeClass. The TREE entry at the end of the block
		// then takes the cached branch instead of calling classForName again.
		classMap.put(( (treeClass == null)?treeClass = classForName("com.sap.ur.controls.Tree"):treeClass )  + ".ie5", new com.sap.ur.renderer.ie5.TreeRenderer());
		classMap.put(( (treeClass == null)?treeClass = classForName("com.sap.ur.controls.Tree"):treeClass )  + ".ie6", new com.sap.ur.renderer.ie6.TreeRenderer());
		classMap.put(( (treeClass == null)?treeClass = classForName("com.sap.ur.controls.Tree"):treeClass )  + ".nn6", new com.sap.ur.renderer.nn6.TreeRenderer());
		classMap.put(( (treeClass == null)?treeClass = classForName("com.sap.ur.controls.Tree"):treeClass )  + ".nn7", new com.sap.ur.renderer.nn7.TreeRenderer());
		classMap.put(( (treeClass == null)?treeClass = classForName("com.sap.ur.controls.Tree"):treeClass )  + ".op6", new com.sap.ur.renderer.op6.TreeRenderer());
		
		classMap.put(( (captionClass == null)?captionClass = classForName("com.sap.ur.controls.Caption"):captionClass )  + ".ie5", new com.sap.ur.renderer.ie5.CaptionRenderer());
		classMap.put(( (captionClass == null)?captionClass = classForName("com.sap.ur.controls.Caption"):captionClass )  + ".ie6", new com.sap.ur.renderer.ie6.CaptionRenderer());
		classMap.put(( (captionClass == null)?captionClass = classForName("com.sap.ur.controls.Caption"):captionClass )  + ".nn6", new com.sap.ur.renderer.nn6.CaptionRenderer());
		classMap.put(( (captionClass == null)?captionClass = classForName("com.sap.ur.controls.Caption"):captionClass )  + ".nn7", new com.sap.ur.renderer.nn7.CaptionRenderer());
		classMap.put(( (captionClass == null)?captionClass = classForName("com.sap.ur.controls.Caption"):captionClass )  + ".op6", new com.sap.ur.renderer.op6.CaptionRenderer());
		
		classMap.put(( (labelClass == null)?labelClass = classForName("com.sap.ur.controls.Label"):labelClass )  + ".ie5", new com.sap.ur.renderer.ie5.LabelRenderer());
		classMap.put(( (labelClass == null)?labelClass = classForName("com.sap.ur.controls.Label"):labelClass )  + ".ie6", new com.sap.ur.renderer.ie6.LabelRenderer());
		classMap.put(( (labelClass == null)?labelClass = classForName("com.sap.ur.controls.Label"):labelClass )  + ".nn6", new com.sap.ur.renderer.nn6.LabelRenderer());
		classMap.put(( (labelClass == null)?labelClass = classForName("com.sap.ur.controls.Label"):labelClass )  + ".nn7", new com.sap.ur.renderer.nn7.LabelRenderer());
		classMap.put(( (labelClass == null)?labelClass = classForName("com.sap.ur.controls.Label"):labelClass )  + ".op6", new com.sap.ur.renderer.op6.LabelRenderer());
		
		classMap.put(( (listBoxClass == null)?listBoxClass = classForName("com.sap.ur.controls.ListBox"):listBoxClass )  + ".ie5", new com.sap.ur.renderer.ie5.ListBoxRenderer());
		classMap.put(( (listBoxClass == null)?listBoxClass = classForName("com.sap.ur.controls.ListBox"):listBoxClass )  + ".ie6", new com.sap.ur.renderer.ie6.ListBoxRenderer());
		classMap.put(( (listBoxClass == null)?listBoxClass = classForName("com.sap.ur.controls.ListBox"):listBoxClass )  + ".nn6", new com.sap.ur.renderer.nn6.ListBoxRenderer());
		classMap.put(( (listBoxClass == null)?listBoxClass = classForName("com.sap.ur.controls.ListBox"):listBoxClass )  + ".nn7", new com.sap.ur.renderer.nn7.ListBoxRenderer());
		classMap.put(( (listBoxClass == null)?listBoxClass = classForName("com.sap.ur.controls.ListBox"):listBoxClass )  + ".op6", new com.sap.ur.renderer.op6.ListBoxRenderer());
		
		classMap.put(( (textViewClass == null)?textViewClass = classForName("com.sap.ur.controls.TextView"):textViewClass )  + ".ie5", new com.sap.ur.renderer.ie5.TextViewRenderer());
		classMap.put(( (textViewClass == null)?textViewClass = classForName("com.sap.ur.controls.TextView"):textViewClass )  + ".ie6", new com.sap.ur.renderer.ie6.TextViewRenderer());
		classMap.put(( (textViewClass == null)?textViewClass = classForName("com.sap.ur.controls.TextView"):textViewClass )  + ".nn6", new com.sap.ur.renderer.nn6.TextViewRenderer());
		classMap.put(( (textViewClass == null)?textViewClass = classForName("com.sap.ur.controls.TextView"):textViewClass )  + ".nn7", new com.sap.ur.renderer.nn7.TextViewRenderer());
		classMap.put(( (textViewClass == null)?textViewClass = classForName("com.sap.ur.controls.TextView"):textViewClass )  + ".op6", new com.sap.ur.renderer.op6.TextViewRenderer());
		
		// Loading Button here fills buttonClass, which the BUTTON entry of controlMap reads
		// afterwards.
		classMap.put(( (buttonClass == null)?buttonClass = classForName("com.sap.ur.controls.Button"):buttonClass )  + ".ie5", new com.sap.ur.renderer.ie5.ButtonRenderer());
		classMap.put(( (buttonClass == null)?buttonClass = classForName("com.sap.ur.controls.Button"):buttonClass )  + ".ie6", new com.sap.ur.renderer.ie6.ButtonRenderer());
		classMap.put(( (buttonClass == null)?buttonClass = classForName("com.sap.ur.controls.Button"):buttonClass )  + ".nn6", new com.sap.ur.renderer.nn6.ButtonRenderer());
		classMap.put(( (buttonClass == null)?buttonClass = classForName("com.sap.ur.controls.Button"):buttonClass )  + ".nn7", new com.sap.ur.renderer.nn7.ButtonRenderer());
		classMap.put(( (buttonClass == null)?buttonClass = classForName("com.sap.ur.controls.Button"):buttonClass )  + ".op6", new com.sap.ur.renderer.op6.ButtonRenderer());
		
		classMap.put(( (buttonRowClass == null)?buttonRowClass = classForName("com.sap.ur.controls.ButtonRow"):buttonRowClass )  + ".ie5", new com.sap.ur.renderer.ie5.ButtonRowRenderer());
		classMap.put(( (buttonRowClass == null)?buttonRowClass = classForName("com.sap.ur.controls.ButtonRow"):buttonRowClass )  + ".ie6", new com.sap.ur.renderer.ie6.ButtonRowRenderer());
		classMap.put(( (buttonRowClass == null)?buttonRowClass = classForName("com.sap.ur.controls.ButtonRow"):buttonRowClass )  + ".nn6", new com.sap.ur.renderer.nn6.ButtonRowRenderer());
		classMap.put(( (buttonRowClass == null)?buttonRowClass = classForName("com.sap.ur.controls.ButtonRow"):buttonRowClass )  + ".nn7", new com.sap.ur.renderer.nn7.ButtonRowRenderer());
		classMap.put(( (buttonRowClass == null)?buttonRowClass = classForName("com.sap.ur.controls.ButtonRow"):buttonRowClass )  + ".op6", new com.sap.ur.renderer.op6.ButtonRowRenderer());
		
		classMap.put(( (checkBoxClass == null)?checkBoxClass = classForName("com.sap.ur.controls.CheckBox"):checkBoxClass )  + ".ie5", new com.sap.ur.renderer.ie5.CheckBoxRenderer());
		classMap.put(( (checkBoxClass == null)?checkBoxClass = classForName("com.sap.ur.controls.CheckBox"):checkBoxClass )  + ".ie6", new com.sap.ur.renderer.ie6.CheckBoxRenderer());
		classMap.put(( (checkBoxClass == null)?checkBoxClass = classForName("com.sap.ur.controls.CheckBox"):checkBoxClass )  + ".nn6", new com.sap.ur.renderer.nn6.CheckBoxRenderer());
		classMap.put(( (checkBoxClass == null)?checkBoxClass = classForName("com.sap.ur.controls.CheckBox"):checkBoxClass )  + ".nn7", new com.sap.ur.renderer.nn7.CheckBoxRenderer());
		classMap.put(( (checkBoxClass == null)?checkBoxClass = classForName("com.sap.ur.controls.CheckBox"):checkBoxClass )  + ".op6", new com.sap.ur.renderer.op6.CheckBoxRenderer());
		
		classMap.put(( (checkBoxGroupClass == null)?checkBoxGroupClass = classForName("com.sap.ur.controls.CheckBoxGroup"):checkBoxGroupClass )  + ".ie5", new com.sap.ur.renderer.ie5.CheckBoxGroupRenderer());
		classMap.put(( (checkBoxGroupClass == null)?checkBoxGroupClass = classForName("com.sap.ur.controls.CheckBoxGroup"):checkBoxGroupClass )  + ".ie6", new com.sap.ur.renderer.ie6.CheckBoxGroupRenderer());
		classMap.put(( (checkBoxGroupClass == null)?checkBoxGroupClass = classForName("com.sap.ur.controls.CheckBoxGroup"):checkBoxGroupClass )  + ".nn6", new com.sap.ur.renderer.nn6.CheckBoxGroupRenderer());
		classMap.put(( (checkBoxGroupClass == null)?checkBoxGroupClass = classForName("com.sap.ur.controls.CheckBoxGroup"):checkBoxGroupClass )  + ".nn7", new com.sap.ur.renderer.nn7.CheckBoxGroupRenderer());
		classMap.put(( (checkBoxGroupClass == null)?checkBoxGroupClass = classForName("com.sap.ur.controls.CheckBoxGroup"):checkBoxGroupClass )  + ".op6", new com.sap.ur.renderer.op6.CheckBoxGroupRenderer());
		
		classMap.put(( (comboBoxClass == null)?comboBoxClass = classForName("com.sap.ur.controls.ComboBox"):comboBoxClass )  + ".ie5", new com.sap.ur.renderer.ie5.ComboBoxRenderer());
		classMap.put(( (comboBoxClass == null)?comboBoxClass = classForName("com.sap.ur.controls.ComboBox"):comboBoxClass )  + ".ie6", new com.sap.ur.renderer.ie6.ComboBoxRenderer());
		classMap.put(( (comboBoxClass == null)?comboBoxClass = classForName("com.sap.ur.controls.ComboBox"):comboBoxClass )  + ".nn6", new com.sap.ur.renderer.nn6.ComboBoxRenderer());
		classMap.put(( (comboBoxClass == null)?comboBoxClass = classForName("com.sap.ur.controls.ComboBox"):comboBoxClass )  + ".nn7", new com.sap.ur.renderer.nn7.ComboBoxRenderer());
		classMap.put(( (comboBoxClass == null)?comboBoxClass = classForName("com.sap.ur.controls.ComboBox"):comboBoxClass )  + ".op6", new com.sap.ur.renderer.op6.ComboBoxRenderer());
		
		classMap.put(( (dropDownDynamicClass == null)?dropDownDynamicClass = classForName("com.sap.ur.controls.DropDownDynamic"):dropDownDynamicClass )  + ".ie5", new com.sap.ur.renderer.ie5.DropDownDynamicRenderer());
		classMap.put(( (dropDownDynamicClass == null)?dropDownDynamicClass = classForName("com.sap.ur.controls.DropDownDynamic"):dropDownDynamicClass )  + ".ie6", new com.sap.ur.renderer.ie6.DropDownDynamicRenderer());
		classMap.put(( (dropDownDynamicClass == null)?dropDownDynamicClass = classForName("com.sap.ur.controls.DropDownDynamic"):dropDownDynamicClass )  + ".nn6", new com.sap.ur.renderer.nn6.DropDownDynamicRenderer());
		classMap.put(( (dropDownDynamicClass == null)?dropDownDynamicClass = classForName("com.sap.ur.controls.DropDownDynamic"):dropDownDynamicClass )  + ".nn7", new com.sap.ur.renderer.nn7.DropDownDynamicRenderer());
		classMap.put(( (dropDownDynamicClass == null)?dropDownDynamicClass = classForName("com.sap.ur.controls.DropDownDynamic"):dropDownDynamicClass )  + ".op6", new com.sap.ur.renderer.op6.DropDownDynamicRenderer());
		
		// Loading DropDownListBox here fills dropDownListBoxClass, which the DROPDOWNLISTBOX entry
		// at the end of the block reuses.
		classMap.put(( (dropDownListBoxClass == null)?dropDownListBoxClass = classForName("com.sap.ur.controls.DropDownListBox"):dropDownListBoxClass )  + ".ie5", new com.sap.ur.renderer.ie5.DropDownListBoxRenderer());
		classMap.put(( (dropDownListBoxClass == null)?dropDownListBoxClass = classForName("com.sap.ur.controls.DropDownListBox"):dropDownListBoxClass )  + ".ie6", new com.sap.ur.renderer.ie6.DropDownListBoxRenderer());
		classMap.put(( (dropDownListBoxClass == null)?dropDownListBoxClass = classForName("com.sap.ur.controls.DropDownListBox"):dropDownListBoxClass )  + ".nn6", new com.sap.ur.renderer.nn6.DropDownListBoxRenderer());
		classMap.put(( (dropDownListBoxClass == null)?dropDownListBoxClass = classForName("com.sap.ur.controls.DropDownListBox"):dropDownListBoxClass )  + ".nn7", new com.sap.ur.renderer.nn7.DropDownListBoxRenderer());
		classMap.put(( (dropDownListBoxClass == null)?dropDownListBoxClass = classForName("com.sap.ur.controls.DropDownListBox"):dropDownListBoxClass )  + ".op6", new com.sap.ur.renderer.op6.DropDownListBoxRenderer());
		
		classMap.put(( (fileUploadClass == null)?fileUploadClass = classForName("com.sap.ur.controls.FileUpload"):fileUploadClass )  + ".ie5", new com.sap.ur.renderer.ie5.FileUploadRenderer());
		classMap.put(( (fileUploadClass == null)?fileUploadClass = classForName("com.sap.ur.controls.FileUpload"):fileUploadClass )  + ".ie6", new com.sap.ur.renderer.ie6.FileUploadRenderer());
		classMap.put(( (fileUploadClass == null)?fileUploadClass = classForName("com.sap.ur.controls.FileUpload"):fileUploadClass )  + ".nn6", new com.sap.ur.renderer.nn6.FileUploadRenderer());
		classMap.put(( (fileUploadClass == null)?fileUploadClass = classForName("com.sap.ur.controls.FileUpload"):fileUploadClass )  + ".nn7", new com.sap.ur.renderer.nn7.FileUploadRenderer());
		classMap.put(( (fileUploadClass == null)?fileUploadClass = classForName("com.sap.ur.controls.FileUpload"):fileUploadClass )  + ".op6", new com.sap.ur.renderer.op6.FileUploadRenderer());
		
		classMap.put(( (inputFieldClass == null)?inputFieldClass = classForName("com.sap.ur.controls.InputField"):inputFieldClass )  + ".ie5", new com.sap.ur.renderer.ie5.InputFieldRenderer());
		classMap.put(( (inputFieldClass == null)?inputFieldClass = classForName("com.sap.ur.controls.InputField"):inputFieldClass )  + ".ie6", new com.sap.ur.renderer.ie6.InputFieldRenderer());
		classMap.put(( (inputFieldClass == null)?inputFieldClass = classForName("com.sap.ur.controls.InputField"):inputFieldClass )  + ".nn6", new com.sap.ur.renderer.nn6.InputFieldRenderer());
		classMap.put(( (inputFieldClass == null)?inputFieldClass = classForName("com.sap.ur.controls.InputField"):inputFieldClass )  + ".nn7", new com.sap.ur.renderer.nn7.InputFieldRenderer());
		classMap.put(( (inputFieldClass == null)?inputFieldClass = classForName("com.sap.ur.controls.InputField"):inputFieldClass )  + ".op6", new com.sap.ur.renderer.op6.InputFieldRenderer());
		
		classMap.put(( (itemListClass == null)?itemListClass = classForName("com.sap.ur.controls.ItemList"):itemListClass )  + ".ie5", new com.sap.ur.renderer.ie5.ItemListRenderer());
		classMap.put(( (itemListClass == null)?itemListClass = classForName("com.sap.ur.controls.ItemList"):itemListClass )  + ".ie6", new com.sap.ur.renderer.ie6.ItemListRenderer());
		classMap.put(( (itemListClass == null)?itemListClass = classForName("com.sap.ur.controls.ItemList"):itemListClass )  + ".nn6", new com.sap.ur.renderer.nn6.ItemListRenderer());
		classMap.put(( (itemListClass == null)?itemListClass = classForName("com.sap.ur.controls.ItemList"):itemListClass )  + ".nn7", new com.sap.ur.renderer.nn7.ItemListRenderer());
		classMap.put(( (itemListClass == null)?itemListClass = classForName("com.sap.ur.controls.ItemList"):itemListClass )  + ".op6", new com.sap.ur.renderer.op6.ItemListRenderer());
		
		classMap.put(( (itemListBoxClass == null)?itemListBoxClass = classForName("com.sap.ur.controls.ItemListBox"):itemListBoxClass )  + ".ie5", new com.sap.ur.renderer.ie5.ItemListBoxRenderer());
		classMap.put(( (itemListBoxClass == null)?itemListBoxClass = classForName("com.sap.ur.controls.ItemListBox"):itemListBoxClass )  + ".ie6", new com.sap.ur.renderer.ie6.ItemListBoxRenderer());
		classMap.put(( (itemListBoxClass == null)?itemListBoxClass = classForName("com.sap.ur.controls.ItemListBox"):itemListBoxClass )  + ".nn6", new com.sap.ur.renderer.nn6.ItemListBoxRenderer());
		classMap.put(( (itemListBoxClass == null)?itemListBoxClass = classForName("com.sap.ur.controls.ItemListBox"):itemListBoxClass )  + ".nn7", new com.sap.ur.renderer.nn7.ItemListBoxRenderer());
		classMap.put(( (itemListBoxClass == null)?itemListBoxClass = classForName("com.sap.ur.controls.ItemListBox"):itemListBoxClass )  + ".op6", new com.sap.ur.renderer.op6.ItemListBoxRenderer());
		
		classMap.put(( (radioButtonClass == null)?radioButtonClass = classForName("com.sap.ur.controls.RadioButton"):radioButtonClass )  + ".ie5", new com.sap.ur.renderer.ie5.RadioButtonRenderer());
		classMap.put(( (radioButtonClass == null)?radioButtonClass = classForName("com.sap.ur.controls.RadioButton"):radioButtonClass )  + ".ie6", new com.sap.ur.renderer.ie6.RadioButtonRenderer());
		classMap.put(( (radioButtonClass == null)?radioButtonClass = classForName("com.sap.ur.controls.RadioButton"):radioButtonClass )  + ".nn6", new com.sap.ur.renderer.nn6.RadioButtonRenderer());
		classMap.put(( (radioButtonClass == null)?radioButtonClass = classForName("com.sap.ur.controls.RadioButton"):radioButtonClass )  + ".nn7", new com.sap.ur.renderer.nn7.RadioButtonRenderer());
		classMap.put(( (radioButtonClass == null)?radioButtonClass = classForName("com.sap.ur.controls.RadioButton"):radioButtonClass )  + ".op6", new com.sap.ur.renderer.op6.RadioButtonRenderer());
		
		classMap.put(( (radioButtonGroupClass == null)?radioButtonGroupClass = classForName("com.sap.ur.controls.RadioButtonGroup"):radioButtonGroupClass )  + ".ie5", new com.sap.ur.renderer.ie5.RadioButtonGroupRenderer());
		classMap.put(( (radioButtonGroupClass == null)?radioButtonGroupClass = classForName("com.sap.ur.controls.RadioButtonGroup"):radioButtonGroupClass )  + ".ie6", new com.sap.ur.renderer.ie6.RadioButtonGroupRenderer());
		classMap.put(( (radioButtonGroupClass == null)?radioButtonGroupClass = classForName("com.sap.ur.controls.RadioButtonGroup"):radioButtonGroupClass )  + ".nn6", new com.sap.ur.renderer.nn6.RadioButtonGroupRenderer());
		classMap.put(( (radioButtonGroupClass == null)?radioButtonGroupClass = classForName("com.sap.ur.controls.RadioButtonGroup"):radioButtonGroupClass )  + ".nn7", new com.sap.ur.renderer.nn7.RadioButtonGroupRenderer());
		classMap.put(( (radioButtonGroupClass == null)?radioButtonGroupClass = classForName("com.sap.ur.controls.RadioButtonGroup"):radioButtonGroupClass )  + ".op6", new com.sap.ur.renderer.op6.RadioButtonGroupRenderer());
		
		classMap.put(( (textEditClass == null)?textEditClass = classForName("com.sap.ur.controls.TextEdit"):textEditClass )  + ".ie5", new com.sap.ur.renderer.ie5.TextEditRenderer());
		classMap.put(( (textEditClass == null)?textEditClass = classForName("com.sap.ur.controls.TextEdit"):textEditClass )  + ".ie6", new com.sap.ur.renderer.ie6.TextEditRenderer());
		classMap.put(( (textEditClass == null)?textEditClass = classForName("com.sap.ur.controls.TextEdit"):textEditClass )  + ".nn6", new com.sap.ur.renderer.nn6.TextEditRenderer());
		classMap.put(( (textEditClass == null)?textEditClass = classForName("com.sap.ur.controls.TextEdit"):textEditClass )  + ".nn7", new com.sap.ur.renderer.nn7.TextEditRenderer());
		classMap.put(( (textEditClass == null)?textEditClass = classForName("com.sap.ur.controls.TextEdit"):textEditClass )  + ".op6", new com.sap.ur.renderer.op6.TextEditRenderer());
		
		classMap.put(( (triStateCheckBoxClass == null)?triStateCheckBoxClass = classForName("com.sap.ur.controls.TriStateCheckBox"):triStateCheckBoxClass )  + ".ie5", new com.sap.ur.renderer.ie6.TriStateCheckBoxRenderer());
		classMap.put(( (triStateCheckBoxClass == null)?triStateCheckBoxClass = classForName("com.sap.ur.controls.TriStateCheckBox"):triStateCheckBoxClass )  + ".ie6", new com.sap.ur.renderer.ie6.TriStateCheckBoxRenderer());
		classMap.put(( (triStateCheckBoxClass == null)?triStateCheckBoxClass = classForName("com.sap.ur.controls.TriStateCheckBox"):triStateCheckBoxClass )  + ".nn6", new com.sap.ur.renderer.nn6.TriStateCheckBoxRenderer());
		classMap.put(( (triStateCheckBoxClass == null)?triStateCheckBoxClass = classForName("com.sap.ur.controls.TriStateCheckBox"):triStateCheckBoxClass )  + ".nn7", new com.sap.ur.renderer.nn7.TriStateCheckBoxRenderer());
		classMap.put(( (triStateCheckBoxClass == null)?triStateCheckBoxClass = classForName("com.sap.ur.controls.TriStateCheckBox"):triStateCheckBoxClass )  + ".op6", new com.sap.ur.renderer.op6.TriStateCheckBoxRenderer());
		
		classMap.put(( (activeXContainerClass == null)?activeXContainerClass = classForName("com.sap.ur.controls.ActiveXContainer"):activeXContainerClass )  + ".ie5", new com.sap.ur.renderer.ie6.ActiveXContainerRenderer());
		classMap.put(( (activeXContainerClass == null)?activeXContainerClass = classForName("com.sap.ur.controls.ActiveXContainer"):activeXContainerClass )  + ".ie6", new com.sap.ur.renderer.ie6.ActiveXContainerRenderer());
		classMap.put(( (activeXContainerClass == null)?activeXContainerClass = classForName("com.sap.ur.controls.ActiveXContainer"):activeXContainerClass )  + ".nn6", new com.sap.ur.renderer.nn6.ActiveXContainerRenderer());
		classMap.put(( (activeXContainerClass == null)?activeXContainerClass = classForName("com.sap.ur.controls.ActiveXContainer"):activeXContainerClass )  + ".nn7", new com.sap.ur.renderer.nn7.ActiveXContainerRenderer());
		classMap.put(( (activeXContainerClass == null)?activeXContainerClass = classForName("com.sap.ur.controls.ActiveXContainer"):activeXContainerClass )  + ".op6", new com.sap.ur.renderer.op6.ActiveXContainerRenderer());
		
		classMap.put(( (appletContainerClass == null)?appletContainerClass = classForName("com.sap.ur.controls.AppletContainer"):appletContainerClass )  + ".ie5", new com.sap.ur.renderer.ie5.AppletContainerRenderer());
		classMap.put(( (appletContainerClass == null)?appletContainerClass = classForName("com.sap.ur.controls.AppletContainer"):appletContainerClass )  + ".ie6", new com.sap.ur.renderer.ie6.AppletContainerRenderer());
		classMap.put(( (appletContainerClass == null)?appletContainerClass = classForName("com.sap.ur.controls.AppletContainer"):appletContainerClass )  + ".nn6", new com.sap.ur.renderer.nn6.AppletContainerRenderer());
		classMap.put(( (appletContainerClass == null)?appletContainerClass = classForName("com.sap.ur.controls.AppletContainer"):appletContainerClass )  + ".nn7", new com.sap.ur.renderer.nn7.AppletContainerRenderer());
		classMap.put(( (appletContainerClass == null)?appletContainerClass = classForName("com.sap.ur.controls.AppletContainer"):appletContainerClass )  + ".op6", new com.sap.ur.renderer.op6.AppletContainerRenderer());
		
		classMap.put(( (dateNavigatorClass == null)?dateNavigatorClass = classForName("com.sap.ur.controls.DateNavigator"):dateNavigatorClass )  + ".ie5", new com.sap.ur.renderer.ie5.DateNavigatorRenderer());
		classMap.put(( (dateNavigatorClass == null)?dateNavigatorClass = classForName("com.sap.ur.controls.DateNavigator"):dateNavigatorClass )  + ".ie6", new com.sap.ur.renderer.ie6.DateNavigatorRenderer());
		classMap.put(( (dateNavigatorClass == null)?dateNavigatorClass = classForName("com.sap.ur.controls.DateNavigator"):dateNavigatorClass )  + ".nn6", new com.sap.ur.renderer.nn6.DateNavigatorRenderer());
		classMap.put(( (dateNavigatorClass == null)?dateNavigatorClass = classForName("com.sap.ur.controls.DateNavigator"):dateNavigatorClass )  + ".nn7", new com.sap.ur.renderer.nn7.DateNavigatorRenderer());
		classMap.put(( (dateNavigatorClass == null)?dateNavigatorClass = classForName("com.sap.ur.controls.DateNavigator"):dateNavigatorClass )  + ".op6", new com.sap.ur.renderer.op6.DateNavigatorRenderer());
		
		classMap.put(( (dragSourceClass == null)?dragSourceClass = classForName("com.sap.ur.controls.DragSource"):dragSourceClass )  + ".ie5", new com.sap.ur.renderer.ie5.DragSourceRenderer());
		classMap.put(( (dragSourceClass == null)?dragSourceClass = classForName("com.sap.ur.controls.DragSource"):dragSourceClass )  + ".ie6", new com.sap.ur.renderer.ie6.DragSourceRenderer());
		classMap.put(( (dragSourceClass == null)?dragSourceClass = classForName("com.sap.ur.controls.DragSource"):dragSourceClass )  + ".nn6", new com.sap.ur.renderer.nn6.DragSourceRenderer());
		classMap.put(( (dragSourceClass == null)?dragSourceClass = classForName("com.sap.ur.controls.DragSource"):dragSourceClass )  + ".nn7", new com.sap.ur.renderer.nn7.DragSourceRenderer());
		classMap.put(( (dragSourceClass == null)?dragSourceClass = classForName("com.sap.ur.controls.DragSource"):dragSourceClass )  + ".op6", new com.sap.ur.renderer.op6.DragSourceRenderer());
		
		classMap.put(( (dropTargetClass == null)?dropTargetClass = classForName("com.sap.ur.controls.DropTarget"):dropTargetClass )  + ".ie5", new com.sap.ur.renderer.ie5.DropTargetRenderer());
		classMap.put(( (dropTargetClass == null)?dropTargetClass = classForName("com.sap.ur.controls.DropTarget"):dropTargetClass )  + ".ie6", new com.sap.ur.renderer.ie6.DropTargetRenderer());
		classMap.put(( (dropTargetClass == null)?dropTargetClass = classForName("com.sap.ur.controls.DropTarget"):dropTargetClass )  + ".nn6", new com.sap.ur.renderer.nn6.DropTargetRenderer());
		classMap.put(( (dropTargetClass == null)?dropTargetClass = classForName("com.sap.ur.controls.DropTarget"):dropTargetClass )  + ".nn7", new com.sap.ur.renderer.nn7.DropTargetRenderer());
		classMap.put(( (dropTargetClass == null)?dropTargetClass = classForName("com.sap.ur.controls.DropTarget"):dropTargetClass )  + ".op6", new com.sap.ur.renderer.op6.DropTargetRenderer());
		
		classMap.put(( (focusRectClass == null)?focusRectClass = classForName("com.sap.ur.controls.FocusRect"):focusRectClass )  + ".ie5", new com.sap.ur.renderer.ie5.FocusRectRenderer());
		classMap.put(( (focusRectClass == null)?focusRectClass = classForName("com.sap.ur.controls.FocusRect"):focusRectClass )  + ".ie6", new com.sap.ur.renderer.ie6.FocusRectRenderer());
		classMap.put(( (focusRectClass == null)?focusRectClass = classForName("com.sap.ur.controls.FocusRect"):focusRectClass )  + ".nn6", new com.sap.ur.renderer.nn6.FocusRectRenderer());
		classMap.put(( (focusRectClass == null)?focusRectClass = classForName("com.sap.ur.controls.FocusRect"):focusRectClass )  + ".nn7", new com.sap.ur.renderer.nn7.FocusRectRenderer());
		classMap.put(( (focusRectClass == null)?focusRectClass = classForName("com.sap.ur.controls.FocusRect"):focusRectClass )  + ".op6", new com.sap.ur.renderer.op6.FocusRectRenderer());
		
		// With HashMap's default initial capacity of 16 and load factor of 0.75, the table is
		// resized several times while this block runs. That cost is paid once, during class
		// initialisation, and does not affect later lookups.
		classMap.put(( (geoMapClass == null)?geoMapClass = classForName("com.sap.ur.controls.GeoMap"):geoMapClass )  + ".ie5", new com.sap.ur.renderer.ie5.GeoMapRenderer());
		classMap.put(( (geoMapClass == null)?geoMapClass = classForName("com.sap.ur.controls.GeoMap"):geoMapClass )  + ".ie6", new com.sap.ur.renderer.ie6.GeoMapRenderer());
		classMap.put(( (geoMapClass == null)?geoMapClass = classForName("com.sap.ur.controls.GeoMap"):geoMapClass )  + ".nn6", new com.sap.ur.renderer.nn6.GeoMapRenderer());
		classMap.put(( (geoMapClass == null)?geoMapClass = classForName("com.sap.ur.controls.GeoMap"):geoMapClass )  + ".nn7", new com.sap.ur.renderer.nn7.GeoMapRenderer());
		classMap.put(( (geoMapClass == null)?geoMapClass = classForName("com.sap.ur.controls.GeoMap"):geoMapClass )  + ".op6", new com.sap.ur.renderer.op6.GeoMapRenderer());
		
		classMap.put(( (imageClass == null)?imageClass = classForName("com.sap.ur.controls.Image"):imageClass )  + ".ie5", new com.sap.ur.renderer.ie5.ImageRenderer());
		classMap.put(( (imageClass == null)?imageClass = classForName("com.sap.ur.controls.Image"):imageClass )  + ".ie6", new com.sap.ur.renderer.ie6.ImageRenderer());
		classMap.put(( (imageClass == null)?imageClass = classForName("com.sap.ur.controls.Image"):imageClass )  + ".nn6", new com.sap.ur.renderer.nn6.ImageRenderer());
		classMap.put(( (imageClass == null)?imageClass = classForName("com.sap.ur.controls.Image"):imageClass )  + ".nn7", new com.sap.ur.renderer.nn7.ImageRenderer());
		classMap.put(( (imageClass == null)?imageClass = classForName("com.sap.ur.controls.Image"):imageClass )  + ".op6", new com.sap.ur.renderer.op6.ImageRenderer());
		
		classMap.put(( (legendClass == null)?legendClass = classForName("com.sap.ur.controls.Legend"):legendClass )  + ".ie5", new com.sap.ur.renderer.ie5.LegendRenderer());
		classMap.put(( (legendClass == null)?legendClass = classForName("com.sap.ur.controls.Legend"):legendClass )  + ".ie6", new com.sap.ur.renderer.ie6.LegendRenderer());
		classMap.put(( (legendClass == null)?legendClass = classForName("com.sap.ur.controls.Legend"):legendClass )  + ".nn6", new com.sap.ur.renderer.nn6.LegendRenderer());
		classMap.put(( (legendClass == null)?legendClass = classForName("com.sap.ur.controls.Legend"):legendClass )  + ".nn7", new com.sap.ur.renderer.nn7.LegendRenderer());
		classMap.put(( (legendClass == null)?legendClass = classForName("com.sap.ur.controls.Legend"):legendClass )  + ".op6", new com.sap.ur.renderer.op6.LegendRenderer());
		
		classMap.put(( (legendTableItemClass == null)?legendTableItemClass = classForName("com.sap.ur.controls.LegendTableItem"):legendTableItemClass )  + ".ie5", new com.sap.ur.renderer.ie5.LegendTableItemRenderer());
		classMap.put(( (legendTableItemClass == null)?legendTableItemClass = classForName("com.sap.ur.controls.LegendTableItem"):legendTableItemClass )  + ".ie6", new com.sap.ur.renderer.ie6.LegendTableItemRenderer());
		classMap.put(( (legendTableItemClass == null)?legendTableItemClass = classForName("com.sap.ur.controls.LegendTableItem"):legendTableItemClass )  + ".nn6", new com.sap.ur.renderer.nn6.LegendTableItemRenderer());
		classMap.put(( (legendTableItemClass == null)?legendTableItemClass = classForName("com.sap.ur.controls.LegendTableItem"):legendTableItemClass )  + ".nn7", new com.sap.ur.renderer.nn7.LegendTableItemRenderer());
		classMap.put(( (legendTableItemClass == null)?legendTableItemClass = classForName("com.sap.ur.controls.LegendTableItem"):legendTableItemClass )  + ".op6", new com.sap.ur.renderer.op6.LegendTableItemRenderer());
		
		classMap.put(( (legendDateNavigatorItemClass == null)?legendDateNavigatorItemClass = classForName("com.sap.ur.controls.LegendDateNavigatorItem"):legendDateNavigatorItemClass )  + ".ie5", new com.sap.ur.renderer.ie5.LegendDateNavigatorItemRenderer());
		classMap.put(( (legendDateNavigatorItemClass == null)?legendDateNavigatorItemClass = classForName("com.sap.ur.controls.LegendDateNavigatorItem"):legendDateNavigatorItemClass )  + ".ie6", new com.sap.ur.renderer.ie6.LegendDateNavigatorItemRenderer());
		classMap.put(( (legendDateNavigatorItemClass == null)?legendDateNavigatorItemClass = classForName("com.sap.ur.controls.LegendDateNavigatorItem"):legendDateNavigatorItemClass )  + ".nn6", new com.sap.ur.renderer.nn6.LegendDateNavigatorItemRenderer());
		classMap.put(( (legendDateNavigatorItemClass == null)?legendDateNavigatorItemClass = classForName("com.sap.ur.controls.LegendDateNavigatorItem"):legendDateNavigatorItemClass )  + ".nn7", new com.sap.ur.renderer.nn7.LegendDateNavigatorItemRenderer());
		classMap.put(( (legendDateNavigatorItemClass == null)?legendDateNavigatorItemClass = classForName("com.sap.ur.controls.LegendDateNavigatorItem"):legendDateNavigatorItemClass )  + ".op6", new com.sap.ur.renderer.op6.LegendDateNavigatorItemRenderer());
		
		classMap.put(( (messageBarClass == null)?messageBarClass = classForName("com.sap.ur.controls.MessageBar"):messageBarClass )  + ".ie5", new com.sap.ur.renderer.ie5.MessageBarRenderer());
		classMap.put(( (messageBarClass == null)?messageBarClass = classForName("com.sap.ur.controls.MessageBar"):messageBarClass )  + ".ie6", new com.sap.ur.renderer.ie6.MessageBarRenderer());
		classMap.put(( (messageBarClass == null)?messageBarClass = classForName("com.sap.ur.controls.MessageBar"):messageBarClass )  + ".nn6", new com.sap.ur.renderer.nn6.MessageBarRenderer());
		classMap.put(( (messageBarClass == null)?messageBarClass = classForName("com.sap.ur.controls.MessageBar"):messageBarClass )  + ".nn7", new com.sap.ur.renderer.nn7.MessageBarRenderer());
		classMap.put(( (messageBarClass == null)?messageBarClass = classForName("com.sap.ur.controls.MessageBar"):messageBarClass )  + ".op6", new com.sap.ur.renderer.op6.MessageBarRenderer());
		
		classMap.put(( (phaseIndicatorClass == null)?phaseIndicatorClass = classForName("com.sap.ur.controls.PhaseIndicator"):phaseIndicatorClass )  + ".ie5", new com.sap.ur.renderer.ie5.PhaseIndicatorRenderer());
		classMap.put(( (phaseIndicatorClass == null)?phaseIndicatorClass = classForName("com.sap.ur.controls.PhaseIndicator"):phaseIndicatorClass )  + ".ie6", new com.sap.ur.renderer.ie6.PhaseIndicatorRenderer());
		classMap.put(( (phaseIndicatorClass == null)?phaseIndicatorClass = classForName("com.sap.ur.controls.PhaseIndicator"):phaseIndicatorClass )  + ".nn6", new com.sap.ur.renderer.nn6.PhaseIndicatorRenderer());
		classMap.put(( (phaseIndicatorClass == null)?phaseIndicatorClass = classForName("com.sap.ur.controls.PhaseIndicator"):phaseIndicatorClass )  + ".nn7", new com.sap.ur.renderer.nn7.PhaseIndicatorRenderer());
		classMap.put(( (phaseIndicatorClass == null)?phaseIndicatorClass = classForName("com.sap.ur.controls.PhaseIndicator"):phaseIndicatorClass )  + ".op6", new com.sap.ur.renderer.op6.PhaseIndicatorRenderer());
		
		classMap.put(( (popInClass == null)?popInClass = classForName("com.sap.ur.controls.PopIn"):popInClass )  + ".ie5", new com.sap.ur.renderer.ie5.PopInRenderer());
		classMap.put(( (popInClass == null)?popInClass = classForName("com.sap.ur.controls.PopIn"):popInClass )  + ".ie6", new com.sap.ur.renderer.ie6.PopInRenderer());
		classMap.put(( (popInClass == null)?popInClass = classForName("com.sap.ur.controls.PopIn"):popInClass )  + ".nn6", new com.sap.ur.renderer.nn6.PopInRenderer());
		classMap.put(( (popInClass == null)?popInClass = classForName("com.sap.ur.controls.PopIn"):popInClass )  + ".nn7", new com.sap.ur.renderer.nn7.PopInRenderer());
		classMap.put(( (popInClass == null)?popInClass = classForName("com.sap.ur.controls.PopIn"):popInClass )  + ".op6", new com.sap.ur.renderer.op6.PopInRenderer());
		
		classMap.put(( (popupMenuClass == null)?popupMenuClass = classForName("com.sap.ur.controls.PopupMenu"):popupMenuClass )  + ".ie5", new com.sap.ur.renderer.ie5.PopupMenuRenderer());
		classMap.put(( (popupMenuClass == null)?popupMenuClass = classForName("com.sap.ur.controls.PopupMenu"):popupMenuClass )  + ".ie6", new com.sap.ur.renderer.ie6.PopupMenuRenderer());
		classMap.put(( (popupMenuClass == null)?popupMenuClass = classForName("com.sap.ur.controls.PopupMenu"):popupMenuClass )  + ".nn6", new com.sap.ur.renderer.nn6.PopupMenuRenderer());
		classMap.put(( (popupMenuClass == null)?popupMenuClass = classForName("com.sap.ur.controls.PopupMenu"):popupMenuClass )  + ".nn7", new com.sap.ur.renderer.nn7.PopupMenuRenderer());
		classMap.put(( (popupMenuClass == null)?popupMenuClass = classForName("com.sap.ur.controls.PopupMenu"):popupMenuClass )  + ".op6", new com.sap.ur.renderer.op6.PopupMenuRenderer());
		
		classMap.put(( (popupTriggerClass == null)?popupTriggerClass = classForName("com.sap.ur.controls.PopupTrigger"):popupTriggerClass )  + ".ie5", new com.sap.ur.renderer.ie5.PopupTriggerRenderer());
		classMap.put(( (popupTriggerClass == null)?popupTriggerClass = classForName("com.sap.ur.controls.PopupTrigger"):popupTriggerClass )  + ".ie6", new com.sap.ur.renderer.ie6.PopupTriggerRenderer());
		classMap.put(( (popupTriggerClass == null)?popupTriggerClass = classForName("com.sap.ur.controls.PopupTrigger"):popupTriggerClass )  + ".nn6", new com.sap.ur.renderer.nn6.PopupTriggerRenderer());
		classMap.put(( (popupTriggerClass == null)?popupTriggerClass = classForName("com.sap.ur.controls.PopupTrigger"):popupTriggerClass )  + ".nn7", new com.sap.ur.renderer.nn7.PopupTriggerRenderer());
		classMap.put(( (popupTriggerClass == null)?popupTriggerClass = classForName("com.sap.ur.controls.PopupTrigger"):popupTriggerClass )  + ".op6", new com.sap.ur.renderer.op6.PopupTriggerRenderer());
		
		// At render time, a lookup costs one string build and one hash lookup. The number of
		// registered classes does not change that.
		classMap.put(( (progressIndicatorClass == null)?progressIndicatorClass = classForName("com.sap.ur.controls.ProgressIndicator"):progressIndicatorClass )  + ".ie5", new com.sap.ur.renderer.ie5.ProgressIndicatorRenderer());
		classMap.put(( (progressIndicatorClass == null)?progressIndicatorClass = classForName("com.sap.ur.controls.ProgressIndicator"):progressIndicatorClass )  + ".ie6", new com.sap.ur.renderer.ie6.ProgressIndicatorRenderer());
		classMap.put(( (progressIndicatorClass == null)?progressIndicatorClass = classForName("com.sap.ur.controls.ProgressIndicator"):progressIndicatorClass )  + ".nn6", new com.sap.ur.renderer.nn6.ProgressIndicatorRenderer());
		classMap.put(( (progressIndicatorClass == null)?progressIndicatorClass = classForName("com.sap.ur.controls.ProgressIndicator"):progressIndicatorClass )  + ".nn7", new com.sap.ur.renderer.nn7.ProgressIndicatorRenderer());
		classMap.put(( (progressIndicatorClass == null)?progressIndicatorClass = classForName("com.sap.ur.controls.ProgressIndicator"):progressIndicatorClass )  + ".op6", new com.sap.ur.renderer.op6.ProgressIndicatorRenderer());
		
		classMap.put(( (ratingIndicatorClass == null)?ratingIndicatorClass = classForName("com.sap.ur.controls.RatingIndicator"):ratingIndicatorClass )  + ".ie5", new com.sap.ur.renderer.ie5.RatingIndicatorRenderer());
		classMap.put(( (ratingIndicatorClass == null)?ratingIndicatorClass = classForName("com.sap.ur.controls.RatingIndicator"):ratingIndicatorClass )  + ".ie6", new com.sap.ur.renderer.ie6.RatingIndicatorRenderer());
		classMap.put(( (ratingIndicatorClass == null)?ratingIndicatorClass = classForName("com.sap.ur.controls.RatingIndicator"):ratingIndicatorClass )  + ".nn6", new com.sap.ur.renderer.nn6.RatingIndicatorRenderer());
		classMap.put(( (ratingIndicatorClass == null)?ratingIndicatorClass = classForName("com.sap.ur.controls.RatingIndicator"):ratingIndicatorClass )  + ".nn7", new com.sap.ur.renderer.nn7.RatingIndicatorRenderer());
		classMap.put(( (ratingIndicatorClass == null)?ratingIndicatorClass = classForName("com.sap.ur.controls.RatingIndicator"):ratingIndicatorClass )  + ".op6", new com.sap.ur.renderer.op6.RatingIndicatorRenderer());
		
		classMap.put(( (textBarClass == null)?textBarClass = classForName("com.sap.ur.controls.TextBar"):textBarClass )  + ".ie5", new com.sap.ur.renderer.ie5.TextBarRenderer());
		classMap.put(( (textBarClass == null)?textBarClass = classForName("com.sap.ur.controls.TextBar"):textBarClass )  + ".ie6", new com.sap.ur.renderer.ie6.TextBarRenderer());
		classMap.put(( (textBarClass == null)?textBarClass = classForName("com.sap.ur.controls.TextBar"):textBarClass )  + ".nn6", new com.sap.ur.renderer.nn6.TextBarRenderer());
		classMap.put(( (textBarClass == null)?textBarClass = classForName("com.sap.ur.controls.TextBar"):textBarClass )  + ".nn7", new com.sap.ur.renderer.nn7.TextBarRenderer());
		classMap.put(( (textBarClass == null)?textBarClass = classForName("com.sap.ur.controls.TextBar"):textBarClass )  + ".op6", new com.sap.ur.renderer.op6.TextBarRenderer());
		
		classMap.put(( (checkBoxViewerClass == null)?checkBoxViewerClass = classForName("com.sap.ur.controls.CheckBoxViewer"):checkBoxViewerClass )  + ".ie5", new com.sap.ur.renderer.ie5.CheckBoxViewerRenderer());
		classMap.put(( (checkBoxViewerClass == null)?checkBoxViewerClass = classForName("com.sap.ur.controls.CheckBoxViewer"):checkBoxViewerClass )  + ".ie6", new com.sap.ur.renderer.ie6.CheckBoxViewerRenderer());
		classMap.put(( (checkBoxViewerClass == null)?checkBoxViewerClass = classForName("com.sap.ur.controls.CheckBoxViewer"):checkBoxViewerClass )  + ".nn6", new com.sap.ur.renderer.nn6.CheckBoxViewerRenderer());
		classMap.put(( (checkBoxViewerClass == null)?checkBoxViewerClass = classForName("com.sap.ur.controls.CheckBoxViewer"):checkBoxViewerClass )  + ".nn7", new com.sap.ur.renderer.nn7.CheckBoxViewerRenderer());
		classMap.put(( (checkBoxViewerClass == null)?checkBoxViewerClass = classForName("com.sap.ur.controls.CheckBoxViewer"):checkBoxViewerClass )  + ".op6", new com.sap.ur.renderer.op6.CheckBoxViewerRenderer());
		
		classMap.put(( (dataTipClass == null)?dataTipClass = classForName("com.sap.ur.controls.DataTip"):dataTipClass )  + ".ie5", new com.sap.ur.renderer.ie5.DataTipRenderer());
		classMap.put(( (dataTipClass == null)?dataTipClass = classForName("com.sap.ur.controls.DataTip"):dataTipClass )  + ".ie6", new com.sap.ur.renderer.ie6.DataTipRenderer());
		classMap.put(( (dataTipClass == null)?dataTipClass = classForName("com.sap.ur.controls.DataTip"):dataTipClass )  + ".nn6", new com.sap.ur.renderer.nn6.DataTipRenderer());
		classMap.put(( (dataTipClass == null)?dataTipClass = classForName("com.sap.ur.controls.DataTip"):dataTipClass )  + ".nn7", new com.sap.ur.renderer.nn7.DataTipRenderer());
		classMap.put(( (dataTipClass == null)?dataTipClass = classForName("com.sap.ur.controls.DataTip"):dataTipClass )  + ".op6", new com.sap.ur.renderer.op6.DataTipRenderer());
		
		classMap.put(( (invisibleClass == null)?invisibleClass = classForName("com.sap.ur.controls.Invisible"):invisibleClass )  + ".ie5", new com.sap.ur.renderer.ie5.InvisibleRenderer());
		classMap.put(( (invisibleClass == null)?invisibleClass = classForName("com.sap.ur.controls.Invisible"):invisibleClass )  + ".ie6", new com.sap.ur.renderer.ie6.InvisibleRenderer());
		classMap.put(( (invisibleClass == null)?invisibleClass = classForName("com.sap.ur.controls.Invisible"):invisibleClass )  + ".nn6", new com.sap.ur.renderer.nn6.InvisibleRenderer());
		classMap.put(( (invisibleClass == null)?invisibleClass = classForName("com.sap.ur.controls.Invisible"):invisibleClass )  + ".nn7", new com.sap.ur.renderer.nn7.InvisibleRenderer());
		classMap.put(( (invisibleClass == null)?invisibleClass = classForName("com.sap.ur.controls.Invisible"):invisibleClass )  + ".op6", new com.sap.ur.renderer.op6.InvisibleRenderer());
		
		classMap.put(( (linkViewerClass == null)?linkViewerClass = classForName("com.sap.ur.controls.LinkViewer"):linkViewerClass )  + ".ie5", new com.sap.ur.renderer.ie5.LinkViewerRenderer());
		classMap.put(( (linkViewerClass == null)?linkViewerClass = classForName("com.sap.ur.controls.LinkViewer"):linkViewerClass )  + ".ie6", new com.sap.ur.renderer.ie6.LinkViewerRenderer());
		classMap.put(( (linkViewerClass == null)?linkViewerClass = classForName("com.sap.ur.controls.LinkViewer"):linkViewerClass )  + ".nn6", new com.sap.ur.renderer.nn6.LinkViewerRenderer());
		classMap.put(( (linkViewerClass == null)?linkViewerClass = classForName("com.sap.ur.controls.LinkViewer"):linkViewerClass )  + ".nn7", new com.sap.ur.renderer.nn7.LinkViewerRenderer());
		classMap.put(( (linkViewerClass == null)?linkViewerClass = classForName("com.sap.ur.controls.LinkViewer"):linkViewerClass )  + ".op6", new com.sap.ur.renderer.op6.LinkViewerRenderer());
		
		classMap.put(( (loadingAnimationClass == null)?loadingAnimationClass = classForName("com.sap.ur.controls.LoadingAnimation"):loadingAnimationClass )  + ".ie5", new com.sap.ur.renderer.ie5.LoadingAnimationRenderer());
		classMap.put(( (loadingAnimationClass == null)?loadingAnimationClass = classForName("com.sap.ur.controls.LoadingAnimation"):loadingAnimationClass )  + ".ie6", new com.sap.ur.renderer.ie6.LoadingAnimationRenderer());
		classMap.put(( (loadingAnimationClass == null)?loadingAnimationClass = classForName("com.sap.ur.controls.LoadingAnimation"):loadingAnimationClass )  + ".nn6", new com.sap.ur.renderer.nn6.LoadingAnimationRenderer());
		classMap.put(( (loadingAnimationClass == null)?loadingAnimationClass = classForName("com.sap.ur.controls.LoadingAnimation"):loadingAnimationClass )  + ".nn7", new com.sap.ur.renderer.nn7.LoadingAnimationRenderer());
		classMap.put(( (loadingAnimationClass == null)?loadingAnimationClass = classForName("com.sap.ur.controls.LoadingAnimation"):loadingAnimationClass )  + ".op6", new com.sap.ur.renderer.op6.LoadingAnimationRenderer());
		
		classMap.put(( (radioButtonViewerClass == null)?radioButtonViewerClass = classForName("com.sap.ur.controls.RadioButtonViewer"):radioButtonViewerClass )  + ".ie5", new com.sap.ur.renderer.ie5.RadioButtonViewerRenderer());
		classMap.put(( (radioButtonViewerClass == null)?radioButtonViewerClass = classForName("com.sap.ur.controls.RadioButtonViewer"):radioButtonViewerClass )  + ".ie6", new com.sap.ur.renderer.ie6.RadioButtonViewerRenderer());
		classMap.put(( (radioButtonViewerClass == null)?radioButtonViewerClass = classForName("com.sap.ur.controls.RadioButtonViewer"):radioButtonViewerClass )  + ".nn6", new com.sap.ur.renderer.nn7.RadioButtonViewerRenderer());
		classMap.put(( (radioButtonViewerClass == null)?radioButtonViewerClass = classForName("com.sap.ur.controls.RadioButtonViewer"):radioButtonViewerClass )  + ".nn7", new com.sap.ur.renderer.nn7.RadioButtonViewerRenderer());
		classMap.put(( (radioButtonViewerClass == null)?radioButtonViewerClass = classForName("com.sap.ur.controls.RadioButtonViewer"):radioButtonViewerClass )  + ".op6", new com.sap.ur.renderer.op6.RadioButtonViewerRenderer());
		
		classMap.put(( (simpleTextViewerClass == null)?simpleTextViewerClass = classForName("com.sap.ur.controls.SimpleTextViewer"):simpleTextViewerClass )  + ".ie5", new com.sap.ur.renderer.ie5.SimpleTextViewerRenderer());
		classMap.put(( (simpleTextViewerClass == null)?simpleTextViewerClass = classForName("com.sap.ur.controls.SimpleTextViewer"):simpleTextViewerClass )  + ".ie6", new com.sap.ur.renderer.ie6.SimpleTextViewerRenderer());
		classMap.put(( (simpleTextViewerClass == null)?simpleTextViewerClass = classForName("com.sap.ur.controls.SimpleTextViewer"):simpleTextViewerClass )  + ".nn6", new com.sap.ur.renderer.nn6.SimpleTextViewerRenderer());
		classMap.put(( (simpleTextViewerClass == null)?simpleTextViewerClass = classForName("com.sap.ur.controls.SimpleTextViewer"):simpleTextViewerClass )  + ".nn7", new com.sap.ur.renderer.nn7.SimpleTextViewerRenderer());
		classMap.put(( (simpleTextViewerClass == null)?simpleTextViewerClass = classForName("com.sap.ur.controls.SimpleTextViewer"):simpleTextViewerClass )  + ".op6", new com.sap.ur.renderer.op6.SimpleTextViewerRenderer());
		
		classMap.put(( (viewContainerClass == null)?viewContainerClass = classForName("com.sap.ur.controls.ViewContainer"):viewContainerClass )  + ".ie5", new com.sap.ur.renderer.ie5.ViewContainerRenderer());
		classMap.put(( (viewContainerClass == null)?viewContainerClass = classForName("com.sap.ur.controls.ViewContainer"):viewContainerClass )  + ".ie6", new com.sap.ur.renderer.ie6.ViewContainerRenderer());
		classMap.put(( (viewContainerClass == null)?viewContainerClass = classForName("com.sap.ur.controls.ViewContainer"):viewContainerClass )  + ".nn6", new com.sap.ur.renderer.nn6.ViewContainerRenderer());
		classMap.put(( (viewContainerClass == null)?viewContainerClass = classForName("com.sap.ur.controls.ViewContainer"):viewContainerClass )  + ".nn7", new com.sap.ur.renderer.nn7.ViewContainerRenderer());
		classMap.put(( (viewContainerClass == null)?viewContainerClass = classForName("com.sap.ur.controls.ViewContainer"):viewContainerClass )  + ".op6", new com.sap.ur.renderer.op6.ViewContainerRenderer());
		
		// UrBase is the last class registered. After its five entries, classMap holds 440 keys for
		// 88 control classes.
		classMap.put(( (urBaseClass == null)?urBaseClass = classForName("com.sap.ur.controls.UrBase"):urBaseClass )  + ".ie5", new com.sap.ur.renderer.ie5.UrBaseRenderer());
		classMap.put(( (urBaseClass == null)?urBaseClass = classForName("com.sap.ur.controls.UrBase"):urBaseClass )  + ".ie6", new com.sap.ur.renderer.ie6.UrBaseRenderer());
		classMap.put(( (urBaseClass == null)?urBaseClass = classForName("com.sap.ur.controls.UrBase"):urBaseClass )  + ".nn6", new com.sap.ur.renderer.nn6.UrBaseRenderer());
		classMap.put(( (urBaseClass == null)?urBaseClass = classForName("com.sap.ur.controls.UrBase"):urBaseClass )  + ".nn7", new com.sap.ur.renderer.nn7.UrBaseRenderer());
		classMap.put(( (urBaseClass == null)?urBaseClass = classForName("com.sap.ur.controls.UrBase"):urBaseClass )  + ".op6", new com.sap.ur.renderer.op6.UrBaseRenderer());
		
		// Only these three control types are mapped. createControl can build only these, and
		// getControlType can report only these. Any other ControlType, or any other control class,
		// gets null from both. A new type needs an entry here, with its class loaded the same way
		// as the renderer keys above.
		controlMap.put( ControlType.BUTTON, (buttonClass == null)?buttonClass = classForName("com.sap.ur.controls.Button"):buttonClass );
		// dropDownListBoxClass was already set by the renderer entries, so only the cached branch
		// of the conditional runs.
		controlMap.put( ControlType.DROPDOWNLISTBOX, (dropDownListBoxClass == null)?dropDownListBoxClass = classForName("com.sap.ur.controls.DropDownListBox"):dropDownListBoxClass );
		// treeClass is cached as well. The keys are ControlType values, so createControl finds an
		// entry only for a value equal to one used here.
		controlMap.put( ControlType.TREE, (treeClass == null)?treeClass = classForName("com.sap.ur.controls.Tree"):treeClass );
	}

	/**
	 * Builds a control of the given type by reflection. The id is passed as given, and the client
	 * id is derived from the current context's namespace. Returns null when the type is not mapped
	 * or construction fails.
	 */
	public IControl createControl(ControlType controlType, String id) {
		// The client id is the context's namespace placed in front of the id. For example,
		// namespace "ns1_" and id "btn" give "ns1_btn". The plain id is passed unchanged as the
		// first constructor argument, so the control receives both forms.
		String clientid = getRenderContext().getNameSpace() + id;
		// For a type missing from controlMap this is null. The NullPointerException raised by
		// getConstructor is caught below, so the method returns null instead of throwing.
		Class controlClass = (Class)controlMap.get(controlType);	
		// The control class must declare a public constructor taking two Strings: the plain id,
		// then the client id. getConstructor finds public constructors only, so a non-public one
		// ends in the null return below. stringClass is loaded by name on the first call and
		// reused on later calls.
		Class [] parameterTypes = new Class[] { stringClass==null?stringClass=classForName("java.lang.String"):stringClass , stringClass==null?stringClass=classForName("java.lang.String"):stringClass }; 
		// parameterTypes and clientid are built before the try. A failure there, such as a null
		// context, propagates to the caller instead of turning into null.
		try {
			// getConstructor matches parameter types exactly. A constructor declared as (Object,
			// Object) or (CharSequence, String) does not match, and the method returns null.
			Constructor constructor = controlClass.getConstructor(parameterTypes);
			Object [] params = new Object[2];
			// A null id is passed on as null. The client id built from it then ends in the text
			// "null", for example "ns1_null".
			params[0] = id;
			params[1] = clientid;
			// The cast is inside the try. A mapped class that does not implement IControl
			// therefore yields null through ClassCastException, not an exception to the caller.
			return (IControl) constructor.newInstance(params);
		}
		catch (Exception exc) {
			// Any reflective failure ends here with null. That includes an unmapped type, a
			// missing constructor, an abstract class, or an exception thrown inside the control's
			// constructor (which arrives wrapped in InvocationTargetException). Callers must
			// therefore check the result for null. Errors are not caught and pass through.
			return null;
		}
	}

	/**
	 * Renders the js-includes that are needed
	 * in the html-page.
	 */
	public void renderScriptIncludes() {
		// Browsers run script tags in the order they are written. This method fixes that order:
		// first the browser-specific base script, then sampleHandler, then the browser-specific
		// popup script, and the message bundle last. The browser type's string form picks the
		// file, so each supported type needs matching files under js/.
		renderScriptInclude("js/sapUrMapi_" + renderContext.getBrowserType().toString() +".js");
		// This file name has no browser part, so every browser type loads the same file from the
		// script base.
		renderScriptInclude("js/sampleHandler.js");		
		// The popup script uses the same browser string as the base script above it, so both file
		// names change together.
		renderScriptInclude("js/popup_" + renderContext.getBrowserType().toString() +".js");
		// The locale's string form is lowercased. A locale whose string form is "de_DE" loads
		// "js/languages/urMessageBundle_de_de.js". The tag is written whether or not such a file
		// exists under the script base.
		renderScriptInclude("js/languages/urMessageBundle_" + renderContext.getLocale().toString().toLowerCase() + ".js");
	}
	/**
	 * Renders the css-includes that are needed
	 * in the html-page.
	 */
	public void renderStyleIncludes() {
		// One stylesheet per browser type, named from the same string as the renderer suffix. For
		// example, type ie6 loads "ur/ur_ie6.css".
		renderStyleInclude("ur/ur_" + renderContext.getBrowserType().toString() + ".css");
	}
	
	/**
	 * Renders the js- and css-includes that are needed
	 * in the html-page.
	 */
		public void renderIncludes() {
			// Stylesheets are written before scripts.
			renderStyleIncludes();
			// Nothing records that these page-level includes were written, unlike the per-class
			// control scripts. Calling renderIncludes twice writes every tag twice.
			renderScriptIncludes();
		}
		
	/**
	 * Reverse lookup of controlMap by the control's exact class; returns null for any class that
	 * is not mapped.
	 */
	public ControlType getControlType(IControl control) {
		// A linear scan over the keys; with three entries this costs at most three comparisons.
		Iterator iterator = controlMap.keySet().iterator();
		// Declared outside the loop only to hold the current key; its value after the loop means
		// nothing.
		ControlType controlType;
		while (iterator.hasNext()) {
			// Keys come only from the three puts in the static block, so this cast cannot fail.
			controlType = (ControlType)(iterator.next());
			// Compares against the exact runtime class by identity, so a subclass of a mapped
			// control is not recognised. Each mapped class appears only once among the values, so
			// the unordered iteration of the HashMap cannot pick the wrong key.
			if (controlMap.get(controlType) == control.getClass()) {
				// A null control fails on the first pass with NullPointerException at getClass, so
				// it never reaches the final return. That holds as long as controlMap has at least
				// one entry.
				return controlType;
			}
		}
		// Reached for every control whose class is not one of the values in controlMap, and also
		// when controlMap is empty.
		return null;
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an unchecked Error, so the helper can be used
	 * inside the static block and field expressions without try blocks. Class.forName also
	 * initialises the loaded class, so that class's own static initialisers run at this point.
	 */
	static Class classForName(String className){
		// Package-private and static, so the static block can call it before any instance exists,
		// and so can other classes in this package.
		try {
			// For the same name, the same loader gives back the same Class object. That is what
			// keeps the cached fields, the classMap keys and the identity checks in getControlType
			// consistent.
			return Class.forName(className);
		}
		catch (ClassNotFoundException exc) {
			// Only the message of the original exception is kept; its stack trace and cause are
			// not attached to the Error.
			throw new java.lang.NoClassDefFoundError(exc.getMessage());
		}
	}
}
