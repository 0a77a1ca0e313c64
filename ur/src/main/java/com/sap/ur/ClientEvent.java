/*
 * Defines a closed set of named event constants, one object per string, plus a registry that maps
 * each string back to its object. The private constructor builds every constant while the class
 * initializes, and it stores each new object in a shared sorted map under its string. valueOf
 * reads that map to turn a string back into the same object. toString gives the string, and
 * iterateValues walks all registered objects in the map's key order. The registry must exist
 * before the first constant is built, so the order of the static fields matters.
 */
package com.sap.ur;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Equality is not overridden, so two references are equal only if they point to the same object.
 * Comparing with == works because the constructor runs once per constant, and valueOf hands back
 * the stored object rather than making a new one.
 */
public class ClientEvent {
    /**
     * Keyed by each constant's string and sorted by String natural order, which is case-sensitive
     * and compares character codes, so iteration follows that order rather than declaration order.
     * This field must stay declared above every constant, because static initializers run top to
     * bottom. Placed later, it would still be null when the first constructor calls put, and class
     * initialization would fail. Only the private constructor writes to it, and only the
     * initializers below call that constructor. The raw type is why callers must cast what they
     * get out.
     */
    private static Map instanceMap = new TreeMap();
    /**
     * SKIPCONTAINER is the first object built and the first one put into the map, yet
     * iterateValues does not return it first. By string order it lands after the SELECTABLELINKBAR
     * entries ("SK" follows "SE") and before the TAB entries. Each string here and below equals
     * its field's name, and field names in a class are unique. So no put replaces an earlier
     * entry, and the map ends up with 262 entries, one per constant.
     */
    public static final ClientEvent SKIPCONTAINER = new ClientEvent("SKIPCONTAINER");
    /**
     * BREADCRUMBACTIVATE is the first value iterateValues returns, because no string starts with a
     * letter before B and "BREADCRUMB" sorts ahead of "BUTTON" ("R" before "U"). Within these five
     * the sorted order is ACTIVATE, DEACTIVATE, ITEMCLICK, KEYDOWN, SINGLELINKCLICK.
     */
    public static final ClientEvent BREADCRUMBITEMCLICK = new ClientEvent("BREADCRUMBITEMCLICK");
    public static final ClientEvent BREADCRUMBSINGLELINKCLICK = new ClientEvent("BREADCRUMBSINGLELINKCLICK");
    public static final ClientEvent BREADCRUMBKEYDOWN = new ClientEvent("BREADCRUMBKEYDOWN");
    public static final ClientEvent BREADCRUMBDEACTIVATE = new ClientEvent("BREADCRUMBDEACTIVATE");
    public static final ClientEvent BREADCRUMBACTIVATE = new ClientEvent("BREADCRUMBACTIVATE");
    public static final ClientEvent BUTTONCLICK = new ClientEvent("BUTTONCLICK");
    /**
     * The four CHECKBOX strings sort before the COMBOBOX ones ("CH" before "CO"). The
     * TRISTATECHECKBOX strings further down have a different prefix and sort under T.
     */
    public static final ClientEvent CHECKBOXCLICK = new ClientEvent("CHECKBOXCLICK");
    public static final ClientEvent CHECKBOXBLUR = new ClientEvent("CHECKBOXBLUR");
    public static final ClientEvent CHECKBOXKEYDOWN = new ClientEvent("CHECKBOXKEYDOWN");
    public static final ClientEvent CHECKBOXFOCUS = new ClientEvent("CHECKBOXFOCUS");
    /**
     * Declared between the checkbox and combobox groups, these three sit under L in the map: after
     * every ITEMJUMPER and ITEMLISTBOX string and before LINKCLICK ("LA" before "LI").
     */
    public static final ClientEvent LABELFOCUS = new ClientEvent("LABELFOCUS");
    public static final ClientEvent LABELCLICK = new ClientEvent("LABELCLICK");
    public static final ClientEvent LABELDBLCLICK = new ClientEvent("LABELDBLCLICK");
    /**
     * COMBOBOXSELECT iterates before COMBOBOXSELECTIONCHANGE and COMBOBOXSELECTSTARTDDLB, because
     * a string that is a prefix of another sorts first. Between the latter two, "I" before "S"
     * puts SELECTIONCHANGE ahead. Lookups match whole strings, so valueOf("COMBOBOXSELECT")
     * returns only that constant and never a longer one.
     */
    public static final ClientEvent COMBOBOXCREATE = new ClientEvent("COMBOBOXCREATE");
    public static final ClientEvent COMBOBOXCLICK = new ClientEvent("COMBOBOXCLICK");
    public static final ClientEvent COMBOBOXMOUSEDOWN = new ClientEvent("COMBOBOXMOUSEDOWN");
    public static final ClientEvent COMBOBOXSELECTIONCHANGE = new ClientEvent("COMBOBOXSELECTIONCHANGE");
    public static final ClientEvent COMBOBOXBEFORELISTLOAD = new ClientEvent("COMBOBOXBEFORELISTLOAD");
    public static final ClientEvent COMBOBOXSELECT = new ClientEvent("COMBOBOXSELECT");
    public static final ClientEvent COMBOBOXSELECTSTARTDDLB = new ClientEvent("COMBOBOXSELECTSTARTDDLB");
    public static final ClientEvent COMBOBOXKEYDOWN = new ClientEvent("COMBOBOXKEYDOWN");
    public static final ClientEvent COMBOBOXFOCUS = new ClientEvent("COMBOBOXFOCUS");
    public static final ClientEvent COMBOBOXBLUR = new ClientEvent("COMBOBOXBLUR");
    /**
     * These seven sort before every DRAG and DROP string, since "DA" precedes "DR".
     */
    public static final ClientEvent DATENAVIGATORNAVIGATE = new ClientEvent("DATENAVIGATORNAVIGATE");
    public static final ClientEvent DATENAVIGATORMONTHCLICK = new ClientEvent("DATENAVIGATORMONTHCLICK");
    public static final ClientEvent DATENAVIGATORKEYDOWN = new ClientEvent("DATENAVIGATORKEYDOWN");
    public static final ClientEvent DATENAVIGATORACTIVATE = new ClientEvent("DATENAVIGATORACTIVATE");
    public static final ClientEvent DATENAVIGATORMOUSEMOVE = new ClientEvent("DATENAVIGATORMOUSEMOVE");
    public static final ClientEvent DATENAVIGATORWEEKCLICK = new ClientEvent("DATENAVIGATORWEEKCLICK");
    public static final ClientEvent DATENAVIGATORDAYCLICK = new ClientEvent("DATENAVIGATORDAYCLICK");
    /**
     * DRAG is a prefix of the rest of its family, so it comes first in iteration. The four
     * constants declared after the dropdown groups interleave with these in the map. The sorted
     * run is DRAG, DRAGEND, DRAGENTER, DRAGLEAVE, DRAGMOUSEDOWN, DRAGMOUSEMOVE, DRAGMOUSEUP,
     * DRAGOVER, DRAGSTART, DROP. For example, DRAGEND precedes DRAGENTER because at the seventh
     * character "D" comes before "T".
     */
    public static final ClientEvent DRAGSTART = new ClientEvent("DRAGSTART");
    public static final ClientEvent DRAG = new ClientEvent("DRAG");
    public static final ClientEvent DRAGEND = new ClientEvent("DRAGEND");
    public static final ClientEvent DRAGMOUSEDOWN = new ClientEvent("DRAGMOUSEDOWN");
    public static final ClientEvent DRAGMOUSEUP = new ClientEvent("DRAGMOUSEUP");
    public static final ClientEvent DRAGMOUSEMOVE = new ClientEvent("DRAGMOUSEMOVE");
    /**
     * The same seven suffixes reappear below with a TOOLBAR prefix. Those are distinct strings and
     * distinct objects, so a lookup of one never yields the other.
     */
    public static final ClientEvent DROPDOWNDYNAMICBLUR = new ClientEvent("DROPDOWNDYNAMICBLUR");
    public static final ClientEvent DROPDOWNDYNAMICCHANGE = new ClientEvent("DROPDOWNDYNAMICCHANGE");
    public static final ClientEvent DROPDOWNDYNAMICFOCUS = new ClientEvent("DROPDOWNDYNAMICFOCUS");
    public static final ClientEvent DROPDOWNDYNAMICHANDLECLICK = new ClientEvent("DROPDOWNDYNAMICHANDLECLICK");
    public static final ClientEvent DROPDOWNDYNAMICKEYDOWN = new ClientEvent("DROPDOWNDYNAMICKEYDOWN");
    public static final ClientEvent DROPDOWNDYNAMICKEYUP = new ClientEvent("DROPDOWNDYNAMICKEYUP");
    public static final ClientEvent DROPDOWNDYNAMICSELECTSTART = new ClientEvent("DROPDOWNDYNAMICSELECTSTART");
    /**
     * Every DROPDOWNDYNAMIC string sorts before these four, because at the ninth character "D"
     * comes before "L".
     */
    public static final ClientEvent DROPDOWNLISTBOXSELECTIONCHANGE = new ClientEvent("DROPDOWNLISTBOXSELECTIONCHANGE");
    public static final ClientEvent DROPDOWNLISTBOXBLUR = new ClientEvent("DROPDOWNLISTBOXBLUR");
    public static final ClientEvent DROPDOWNLISTBOXFOCUS = new ClientEvent("DROPDOWNLISTBOXFOCUS");
    public static final ClientEvent DROPDOWNLISTBOXKEYDOWN = new ClientEvent("DROPDOWNLISTBOXKEYDOWN");
    /**
     * DROP is a prefix of every DROPDOWN string, so it iterates right before DROPDOWNDYNAMICBLUR
     * even though it is declared after all of them.
     */
    public static final ClientEvent DRAGENTER = new ClientEvent("DRAGENTER");
    public static final ClientEvent DRAGLEAVE = new ClientEvent("DRAGLEAVE");
    public static final ClientEvent DRAGOVER = new ClientEvent("DRAGOVER");
    public static final ClientEvent DROP = new ClientEvent("DROP");
    /**
     * "FI" before "FO" keeps these four ahead of FOCUSRECTCREATE in iteration too, just as
     * declared.
     */
    public static final ClientEvent FILEUPLOADCHANGE = new ClientEvent("FILEUPLOADCHANGE");
    public static final ClientEvent FILEUPLOADKEYDOWN = new ClientEvent("FILEUPLOADKEYDOWN");
    public static final ClientEvent FILEUPLOADKEYUP = new ClientEvent("FILEUPLOADKEYUP");
    public static final ClientEvent FILEUPLOADSELECTSTART = new ClientEvent("FILEUPLOADSELECTSTART");
    public static final ClientEvent FOCUSRECTCREATE = new ClientEvent("FOCUSRECTCREATE");
    /**
     * These seven are declared here but sort among the T strings. TABLECLICK lands between
     * TABLECELLCLICK and TABLEHEADERCELLCLICK, since "TABLECE" precedes "TABLECL". The six
     * TABLENAVIGATION strings come after TABLEKEYDOWN and before TABLEOPENSELECTMENU.
     */
    public static final ClientEvent TABLENAVIGATIONLINEUP = new ClientEvent("TABLENAVIGATIONLINEUP");
    public static final ClientEvent TABLENAVIGATIONLINEDOWN = new ClientEvent("TABLENAVIGATIONLINEDOWN");
    public static final ClientEvent TABLENAVIGATIONPAGEUP = new ClientEvent("TABLENAVIGATIONPAGEUP");
    public static final ClientEvent TABLENAVIGATIONPAGEDOWN = new ClientEvent("TABLENAVIGATIONPAGEDOWN");
    public static final ClientEvent TABLENAVIGATIONTOP = new ClientEvent("TABLENAVIGATIONTOP");
    public static final ClientEvent TABLENAVIGATIONBOTTOM = new ClientEvent("TABLENAVIGATIONBOTTOM");
    public static final ClientEvent TABLECLICK = new ClientEvent("TABLECLICK");
    /**
     * The eight GEOMAP strings follow FOCUSRECTCREATE and precede the IMAGE ones, both here and in
     * the map.
     */
    public static final ClientEvent GEOMAPMOVE = new ClientEvent("GEOMAPMOVE");
    public static final ClientEvent GEOMAPIMAGEMOVECLICK = new ClientEvent("GEOMAPIMAGEMOVECLICK");
    public static final ClientEvent GEOMAPIMAGEZOOMCLICK = new ClientEvent("GEOMAPIMAGEZOOMCLICK");
    public static final ClientEvent GEOMAPIMAGECLICK = new ClientEvent("GEOMAPIMAGECLICK");
    public static final ClientEvent GEOMAPZOOMIN = new ClientEvent("GEOMAPZOOMIN");
    public static final ClientEvent GEOMAPZOOMOUT = new ClientEvent("GEOMAPZOOMOUT");
    public static final ClientEvent GEOMAPZOOMSTEPCLICK = new ClientEvent("GEOMAPZOOMSTEPCLICK");
    public static final ClientEvent GEOMAPRESET = new ClientEvent("GEOMAPRESET");
    /**
     * The IMAGE, INPUTFIELD and ITEM prefixes keep this relative order in iteration ("IM", "IN",
     * "IT").
     */
    public static final ClientEvent IMAGEKEYDOWN = new ClientEvent("IMAGEKEYDOWN");
    public static final ClientEvent IMAGEDBLCLICK = new ClientEvent("IMAGEDBLCLICK");
    public static final ClientEvent IMAGECLICK = new ClientEvent("IMAGECLICK");
    public static final ClientEvent IMAGEMOUSEOVER = new ClientEvent("IMAGEMOUSEOVER");
    public static final ClientEvent IMAGERIGHTCLICK = new ClientEvent("IMAGERIGHTCLICK");
    /**
     * Nine of these ten suffixes, all but DBLCLICK, are repeated with the TOOLBAR prefix below,
     * each as its own object.
     */
    public static final ClientEvent INPUTFIELDBLUR = new ClientEvent("INPUTFIELDBLUR");
    public static final ClientEvent INPUTFIELDCHANGE = new ClientEvent("INPUTFIELDCHANGE");
    public static final ClientEvent INPUTFIELDFOCUS = new ClientEvent("INPUTFIELDFOCUS");
    public static final ClientEvent INPUTFIELDFIELDHELPCLICK = new ClientEvent("INPUTFIELDFIELDHELPCLICK");
    public static final ClientEvent INPUTFIELDKEYDOWN = new ClientEvent("INPUTFIELDKEYDOWN");
    public static final ClientEvent INPUTFIELDKEYPRESS = new ClientEvent("INPUTFIELDKEYPRESS");
    public static final ClientEvent INPUTFIELDKEYUP = new ClientEvent("INPUTFIELDKEYUP");
    public static final ClientEvent INPUTFIELDSELECTSTART = new ClientEvent("INPUTFIELDSELECTSTART");
    public static final ClientEvent INPUTFIELDMOUSEUP = new ClientEvent("INPUTFIELDMOUSEUP");
    public static final ClientEvent INPUTFIELDDBLCLICK = new ClientEvent("INPUTFIELDDBLCLICK");
    /**
     * Fifteen constants: eight plain and seven ending in POPUP. Where a plain counterpart exists,
     * the POPUP string sorts right after it because the plain one is its prefix, e.g.
     * ITEMLISTBOXBLUR then ITEMLISTBOXBLURPOPUP.
     */
    public static final ClientEvent ITEMLISTBOXCREATE = new ClientEvent("ITEMLISTBOXCREATE");
    public static final ClientEvent ITEMLISTBOXKEYDOWN = new ClientEvent("ITEMLISTBOXKEYDOWN");
    public static final ClientEvent ITEMLISTBOXCLICK = new ClientEvent("ITEMLISTBOXCLICK");
    public static final ClientEvent ITEMLISTBOXFOCUS = new ClientEvent("ITEMLISTBOXFOCUS");
    public static final ClientEvent ITEMLISTBOXKEYPRESS = new ClientEvent("ITEMLISTBOXKEYPRESS");
    public static final ClientEvent ITEMLISTBOXBLUR = new ClientEvent("ITEMLISTBOXBLUR");
    public static final ClientEvent ITEMLISTBOXMOUSEDOWN = new ClientEvent("ITEMLISTBOXMOUSEDOWN");
    public static final ClientEvent ITEMLISTBOXSELECTSTART = new ClientEvent("ITEMLISTBOXSELECTSTART");
    public static final ClientEvent ITEMLISTBOXMOUSEOVERPOPUP = new ClientEvent("ITEMLISTBOXMOUSEOVERPOPUP");
    public static final ClientEvent ITEMLISTBOXCLICKPOPUP = new ClientEvent("ITEMLISTBOXCLICKPOPUP");
    public static final ClientEvent ITEMLISTBOXFOCUSPOPUP = new ClientEvent("ITEMLISTBOXFOCUSPOPUP");
    public static final ClientEvent ITEMLISTBOXKEYPRESSPOPUP = new ClientEvent("ITEMLISTBOXKEYPRESSPOPUP");
    public static final ClientEvent ITEMLISTBOXBLURPOPUP = new ClientEvent("ITEMLISTBOXBLURPOPUP");
    public static final ClientEvent ITEMLISTBOXMOUSEDOWNPOPUP = new ClientEvent("ITEMLISTBOXMOUSEDOWNPOPUP");
    public static final ClientEvent ITEMLISTBOXSELECTSTARTPOPUP = new ClientEvent("ITEMLISTBOXSELECTSTARTPOPUP");
    /**
     * Declared before the TEXTEDIT constants, these six iterate after them, since "TEXTE" precedes
     * "TEXTV".
     */
    public static final ClientEvent TEXTVIEWCLICK = new ClientEvent("TEXTVIEWCLICK");
    public static final ClientEvent TEXTVIEWMOUSEOVER = new ClientEvent("TEXTVIEWMOUSEOVER");
    public static final ClientEvent TEXTVIEWRIGHTCLICK = new ClientEvent("TEXTVIEWRIGHTCLICK");
    public static final ClientEvent TEXTVIEWKEYDOWN = new ClientEvent("TEXTVIEWKEYDOWN");
    public static final ClientEvent TEXTVIEWDBLCLICK = new ClientEvent("TEXTVIEWDBLCLICK");
    public static final ClientEvent TEXTVIEWFOCUS = new ClientEvent("TEXTVIEWFOCUS");
    /**
     * LINK strings sort before LISTBOX strings ("LIN" before "LIS"), as declared.
     */
    public static final ClientEvent LINKCLICK = new ClientEvent("LINKCLICK");
    public static final ClientEvent LINKMOUSEOVER = new ClientEvent("LINKMOUSEOVER");
    public static final ClientEvent LINKRIGHTCLICK = new ClientEvent("LINKRIGHTCLICK");
    public static final ClientEvent LINKKEYDOWN = new ClientEvent("LINKKEYDOWN");
    public static final ClientEvent LISTBOXSELECTIONCHANGE = new ClientEvent("LISTBOXSELECTIONCHANGE");
    public static final ClientEvent LISTBOXBLUR = new ClientEvent("LISTBOXBLUR");
    public static final ClientEvent LISTBOXFOCUS = new ClientEvent("LISTBOXFOCUS");
    public static final ClientEvent LISTBOXKEYDOWN = new ClientEvent("LISTBOXKEYDOWN");
    /**
     * MENUBARKEYDOWN is declared first but iterates after the five MENUBARITEM strings, since
     * "MENUBARI" precedes "MENUBARK". MESSAGEBARCLICK follows the whole group ("MEN" before
     * "MES").
     */
    public static final ClientEvent MENUBARKEYDOWN = new ClientEvent("MENUBARKEYDOWN");
    public static final ClientEvent MENUBARITEMKEYDOWN = new ClientEvent("MENUBARITEMKEYDOWN");
    public static final ClientEvent MENUBARITEMCLICK = new ClientEvent("MENUBARITEMCLICK");
    public static final ClientEvent MENUBARITEMMOUSEOVER = new ClientEvent("MENUBARITEMMOUSEOVER");
    public static final ClientEvent MENUBARITEMMOUSEOUT = new ClientEvent("MENUBARITEMMOUSEOUT");
    public static final ClientEvent MENUBARITEMRIGHTCLICK = new ClientEvent("MENUBARITEMRIGHTCLICK");
    public static final ClientEvent MESSAGEBARCLICK = new ClientEvent("MESSAGEBARCLICK");
    /**
     * Sorted, these run NAVIGATEITEMNEXT, NAVIGATEITEMPREVIOUS, NAVIGATEPAGEEND, NAVIGATEPAGENEXT,
     * NAVIGATEPAGEPREVIOUS, NAVIGATEPAGETOP. They sit after MESSAGEBARCLICK and before the PAG
     * strings.
     */
    public static final ClientEvent NAVIGATEPAGETOP = new ClientEvent("NAVIGATEPAGETOP");
    public static final ClientEvent NAVIGATEPAGEEND = new ClientEvent("NAVIGATEPAGEEND");
    public static final ClientEvent NAVIGATEPAGENEXT = new ClientEvent("NAVIGATEPAGENEXT");
    public static final ClientEvent NAVIGATEPAGEPREVIOUS = new ClientEvent("NAVIGATEPAGEPREVIOUS");
    public static final ClientEvent NAVIGATEITEMNEXT = new ClientEvent("NAVIGATEITEMNEXT");
    public static final ClientEvent NAVIGATEITEMPREVIOUS = new ClientEvent("NAVIGATEITEMPREVIOUS");
    /**
     * ITEMJUMPER is a prefix of ITEMJUMPERCLICK. Both iterate before every ITEMLISTBOX string
     * ("ITEMJ" before "ITEML"), far from where they are declared.
     */
    public static final ClientEvent ITEMJUMPER = new ClientEvent("ITEMJUMPER");
    public static final ClientEvent ITEMJUMPERCLICK = new ClientEvent("ITEMJUMPERCLICK");
    /**
     * PAGINATORKEYDOWN is declared last of these three but iterates first, since "PAGINA" precedes
     * "PAGINP".
     */
    public static final ClientEvent PAGINPUTFIELDCHANGE = new ClientEvent("PAGINPUTFIELDCHANGE");
    public static final ClientEvent PAGINPUTFIELDKEYDOWN = new ClientEvent("PAGINPUTFIELDKEYDOWN");
    public static final ClientEvent PAGINATORKEYDOWN = new ClientEvent("PAGINATORKEYDOWN");
    /**
     * Sixteen constants, sorted as PCCOLLAPSE, PCCREATE, PCEXPAND, PCICONCLICK, PCOPTIONMENU,
     * PCRESIZE, then the five PCSEQ strings, then the five PCTAB strings. The group precedes PHASE
     * and PICLOSE ("PC", "PH", "PI").
     */
    public static final ClientEvent PCICONCLICK = new ClientEvent("PCICONCLICK");
    public static final ClientEvent PCSEQCREATE = new ClientEvent("PCSEQCREATE");
    public static final ClientEvent PCSEQRESIZE = new ClientEvent("PCSEQRESIZE");
    public static final ClientEvent PCCOLLAPSE = new ClientEvent("PCCOLLAPSE");
    public static final ClientEvent PCEXPAND = new ClientEvent("PCEXPAND");
    public static final ClientEvent PCOPTIONMENU = new ClientEvent("PCOPTIONMENU");
    public static final ClientEvent PCSEQCHANGE = new ClientEvent("PCSEQCHANGE");
    public static final ClientEvent PCSEQKEYSELECT = new ClientEvent("PCSEQKEYSELECT");
    public static final ClientEvent PCSEQENTER = new ClientEvent("PCSEQENTER");
    public static final ClientEvent PCTABCREATE = new ClientEvent("PCTABCREATE");
    public static final ClientEvent PCTABRESIZE = new ClientEvent("PCTABRESIZE");
    public static final ClientEvent PCTABCHANGE = new ClientEvent("PCTABCHANGE");
    public static final ClientEvent PCTABKEYSELECT = new ClientEvent("PCTABKEYSELECT");
    public static final ClientEvent PCTABENTER = new ClientEvent("PCTABENTER");
    public static final ClientEvent PCCREATE = new ClientEvent("PCCREATE");
    public static final ClientEvent PCRESIZE = new ClientEvent("PCRESIZE");
    /**
     * PHASEONCLICK is declared first but iterates after the four PHASEINDICATOR strings, because
     * "PHASEI" precedes "PHASEO".
     */
    public static final ClientEvent PHASEONCLICK = new ClientEvent("PHASEONCLICK");
    public static final ClientEvent PHASEINDICATORCREATE = new ClientEvent("PHASEINDICATORCREATE");
    public static final ClientEvent PHASEINDICATORGOTOSEL = new ClientEvent("PHASEINDICATORGOTOSEL");
    public static final ClientEvent PHASEINDICATORITEMACC = new ClientEvent("PHASEINDICATORITEMACC");
    public static final ClientEvent PHASEINDICATORITEMFOCUSVALUE = new ClientEvent("PHASEINDICATORITEMFOCUSVALUE");
    public static final ClientEvent PICLOSE = new ClientEvent("PICLOSE");
    /**
     * The eleven POPUPMENU strings all sort before the three POPUPTRIGGER ones ("M" before "T").
     */
    public static final ClientEvent POPUPMENUKEYDOWN = new ClientEvent("POPUPMENUKEYDOWN");
    public static final ClientEvent POPUPMENUITEMMOUSEOVER = new ClientEvent("POPUPMENUITEMMOUSEOVER");
    public static final ClientEvent POPUPMENUITEMSELECT = new ClientEvent("POPUPMENUITEMSELECT");
    public static final ClientEvent POPUPMENUITEMLINKCLICK = new ClientEvent("POPUPMENUITEMLINKCLICK");
    public static final ClientEvent POPUPMENUCLOSE = new ClientEvent("POPUPMENUCLOSE");
    public static final ClientEvent POPUPMENUFOCUSSTANDALONE = new ClientEvent("POPUPMENUFOCUSSTANDALONE");
    public static final ClientEvent POPUPMENUBLURSTANDALONE = new ClientEvent("POPUPMENUBLURSTANDALONE");
    public static final ClientEvent POPUPMENUENTERSTANDALONE = new ClientEvent("POPUPMENUENTERSTANDALONE");
    public static final ClientEvent POPUPMENULEAVESTANDALONE = new ClientEvent("POPUPMENULEAVESTANDALONE");
    public static final ClientEvent POPUPMENUCREATE = new ClientEvent("POPUPMENUCREATE");
    public static final ClientEvent POPUPMENUSCROLL = new ClientEvent("POPUPMENUSCROLL");
    public static final ClientEvent POPUPTRIGGERHOVER = new ClientEvent("POPUPTRIGGERHOVER");
    public static final ClientEvent POPUPTRIGGEROPENMENU = new ClientEvent("POPUPTRIGGEROPENMENU");
    public static final ClientEvent POPUPTRIGGERCREATE = new ClientEvent("POPUPTRIGGERCREATE");
    /**
     * These six sort before every ROADMAP string ("RA" before "RO").
     */
    public static final ClientEvent RADIOBUTTONCREATE = new ClientEvent("RADIOBUTTONCREATE");
    public static final ClientEvent RADIOBUTTONCHANGE = new ClientEvent("RADIOBUTTONCHANGE");
    public static final ClientEvent RADIOBUTTONBLUR = new ClientEvent("RADIOBUTTONBLUR");
    public static final ClientEvent RADIOBUTTONKEYDOWN = new ClientEvent("RADIOBUTTONKEYDOWN");
    public static final ClientEvent RADIOBUTTONFOCUS = new ClientEvent("RADIOBUTTONFOCUS");
    public static final ClientEvent RADIOBUTTONSELECT = new ClientEvent("RADIOBUTTONSELECT");
    /**
     * Eleven constants. valueOf accepts each string only exactly as written here. ROADMAPKEYDOWN
     * precedes ROADMAPKEYDOWNEDGES because it is its prefix.
     */
    public static final ClientEvent ROADMAPFOCUSSELECTED = new ClientEvent("ROADMAPFOCUSSELECTED");
    public static final ClientEvent ROADMAPGETSELECTED = new ClientEvent("ROADMAPGETSELECTED");
    public static final ClientEvent ROADMAPKEYDOWN = new ClientEvent("ROADMAPKEYDOWN");
    public static final ClientEvent ROADMAPSETFOCUSIDX = new ClientEvent("ROADMAPSETFOCUSIDX");
    public static final ClientEvent ROADMAPKEYDOWNEDGES = new ClientEvent("ROADMAPKEYDOWNEDGES");
    public static final ClientEvent ROADMAPFOCUSEDGES = new ClientEvent("ROADMAPFOCUSEDGES");
    public static final ClientEvent ROADMAPPAGING = new ClientEvent("ROADMAPPAGING");
    public static final ClientEvent ROADMAPHOVEREDGES = new ClientEvent("ROADMAPHOVEREDGES");
    public static final ClientEvent ROADMAPSELECTSTEP = new ClientEvent("ROADMAPSELECTSTEP");
    public static final ClientEvent ROADMAPGETINITIALSELELECTED = new ClientEvent("ROADMAPGETINITIALSELELECTED");
    public static final ClientEvent ROADMAPHOVERSTEP = new ClientEvent("ROADMAPHOVERSTEP");
    /**
     * These ten are separate objects from the TABLE constants and sort under S, before
     * SELECTABLELINKBAR ("SA" before "SE"). The HCELL strings come before the HEADER ones ("HC"
     * before "HE").
     */
    public static final ClientEvent SAPTABLECLICK = new ClientEvent("SAPTABLECLICK");
    public static final ClientEvent SAPTABLEKEYDOWN = new ClientEvent("SAPTABLEKEYDOWN");
    public static final ClientEvent SAPTABLEACTIVATE = new ClientEvent("SAPTABLEACTIVATE");
    public static final ClientEvent SAPTABLECELLCLICK = new ClientEvent("SAPTABLECELLCLICK");
    public static final ClientEvent SAPTABLEHEADERCLICK = new ClientEvent("SAPTABLEHEADERCLICK");
    public static final ClientEvent SAPTABLEHEADERSORT = new ClientEvent("SAPTABLEHEADERSORT");
    public static final ClientEvent SAPTABLEHEADERPOPUPCLICK = new ClientEvent("SAPTABLEHEADERPOPUPCLICK");
    public static final ClientEvent SAPTABLEHCELLEXPAND = new ClientEvent("SAPTABLEHCELLEXPAND");
    public static final ClientEvent SAPTABLEHCELLCOLLAPSE = new ClientEvent("SAPTABLEHCELLCOLLAPSE");
    public static final ClientEvent SAPTABLESELECTIONCELLCLICK = new ClientEvent("SAPTABLESELECTIONCELLCLICK");
    public static final ClientEvent SELECTABLELINKBARITEMSELECT = new ClientEvent("SELECTABLELINKBARITEMSELECT");
    public static final ClientEvent SELECTABLELINKBARPAGING = new ClientEvent("SELECTABLELINKBARPAGING");
    public static final ClientEvent SELECTABLELINKBARCREATE = new ClientEvent("SELECTABLELINKBARCREATE");
    public static final ClientEvent SELECTABLELINKBARKEYDOWN = new ClientEvent("SELECTABLELINKBARKEYDOWN");
    /**
     * Counting the seven above, fifteen strings start with TABLE. In iteration, TABCHANGE and
     * TABKEYSELECT precede all of them, and TABSTRIPCREATE and TABSTRIPENTER follow, because after
     * "TAB" the letters "C" and "K" come before "L" and "S" after. TABLESELECTROW is a prefix of
     * TABLESELECTROWCLICK, so it comes first.
     */
    public static final ClientEvent TABLECELLCLICK = new ClientEvent("TABLECELLCLICK");
    public static final ClientEvent TABLEHEADERCELLCLICK = new ClientEvent("TABLEHEADERCELLCLICK");
    public static final ClientEvent TABLESELECTROW = new ClientEvent("TABLESELECTROW");
    public static final ClientEvent TABLESELECTROWCLICK = new ClientEvent("TABLESELECTROWCLICK");
    public static final ClientEvent TABLEOPENSELECTMENU = new ClientEvent("TABLEOPENSELECTMENU");
    public static final ClientEvent TABLEHEADERCELLSORT = new ClientEvent("TABLEHEADERCELLSORT");
    public static final ClientEvent TABLEKEYDOWN = new ClientEvent("TABLEKEYDOWN");
    public static final ClientEvent TABLEACTIVATE = new ClientEvent("TABLEACTIVATE");
    public static final ClientEvent TABSTRIPCREATE = new ClientEvent("TABSTRIPCREATE");
    public static final ClientEvent TABCHANGE = new ClientEvent("TABCHANGE");
    public static final ClientEvent TABKEYSELECT = new ClientEvent("TABKEYSELECT");
    public static final ClientEvent TABSTRIPENTER = new ClientEvent("TABSTRIPENTER");
    public static final ClientEvent TEXTEDITFOCUS = new ClientEvent("TEXTEDITFOCUS");
    public static final ClientEvent TEXTEDITONCHANGE = new ClientEvent("TEXTEDITONCHANGE");
    public static final ClientEvent TEXTEDITSELECTSTART = new ClientEvent("TEXTEDITSELECTSTART");
    public static final ClientEvent TEXTEDITBLUR = new ClientEvent("TEXTEDITBLUR");
    public static final ClientEvent TEXTEDITKEYDOWN = new ClientEvent("TEXTEDITKEYDOWN");
    public static final ClientEvent TEXTEDITKEYUP = new ClientEvent("TEXTEDITKEYUP");
    /**
     * Twenty TOOLBAR constants: three plain, seven DROPDOWNDYNAMIC, nine INPUTFIELD and one
     * LINKCLICK. TOOLBARITEMTOGGLE is declared first but iterates after every TOOLBARINPUTFIELD
     * string, since "TOOLBARIN" precedes "TOOLBARIT".
     */
    public static final ClientEvent TOOLBARITEMTOGGLE = new ClientEvent("TOOLBARITEMTOGGLE");
    public static final ClientEvent TOOLBARBUTTONCLICK = new ClientEvent("TOOLBARBUTTONCLICK");
    public static final ClientEvent TOOLBARBUTTONSECTIONCLICK = new ClientEvent("TOOLBARBUTTONSECTIONCLICK");
    public static final ClientEvent TOOLBARDROPDOWNDYNAMICBLUR = new ClientEvent("TOOLBARDROPDOWNDYNAMICBLUR");
    public static final ClientEvent TOOLBARDROPDOWNDYNAMICCHANGE = new ClientEvent("TOOLBARDROPDOWNDYNAMICCHANGE");
    public static final ClientEvent TOOLBARDROPDOWNDYNAMICFOCUS = new ClientEvent("TOOLBARDROPDOWNDYNAMICFOCUS");
    public static final ClientEvent TOOLBARDROPDOWNDYNAMICHANDLECLICK = new ClientEvent("TOOLBARDROPDOWNDYNAMICHANDLECLICK");
    public static final ClientEvent TOOLBARDROPDOWNDYNAMICKEYDOWN = new ClientEvent("TOOLBARDROPDOWNDYNAMICKEYDOWN");
    public static final ClientEvent TOOLBARDROPDOWNDYNAMICKEYUP = new ClientEvent("TOOLBARDROPDOWNDYNAMICKEYUP");
    public static final ClientEvent TOOLBARDROPDOWNDYNAMICSELECTSTART = new ClientEvent("TOOLBARDROPDOWNDYNAMICSELECTSTART");
    public static final ClientEvent TOOLBARINPUTFIELDBLUR = new ClientEvent("TOOLBARINPUTFIELDBLUR");
    public static final ClientEvent TOOLBARINPUTFIELDCHANGE = new ClientEvent("TOOLBARINPUTFIELDCHANGE");
    public static final ClientEvent TOOLBARINPUTFIELDFOCUS = new ClientEvent("TOOLBARINPUTFIELDFOCUS");
    public static final ClientEvent TOOLBARINPUTFIELDFIELDHELPCLICK = new ClientEvent("TOOLBARINPUTFIELDFIELDHELPCLICK");
    public static final ClientEvent TOOLBARINPUTFIELDKEYDOWN = new ClientEvent("TOOLBARINPUTFIELDKEYDOWN");
    public static final ClientEvent TOOLBARINPUTFIELDKEYPRESS = new ClientEvent("TOOLBARINPUTFIELDKEYPRESS");
    public static final ClientEvent TOOLBARINPUTFIELDKEYUP = new ClientEvent("TOOLBARINPUTFIELDKEYUP");
    public static final ClientEvent TOOLBARINPUTFIELDSELECTSTART = new ClientEvent("TOOLBARINPUTFIELDSELECTSTART");
    public static final ClientEvent TOOLBARINPUTFIELDMOUSEUP = new ClientEvent("TOOLBARINPUTFIELDMOUSEUP");
    public static final ClientEvent TOOLBARLINKCLICK = new ClientEvent("TOOLBARLINKCLICK");
    /**
     * TRAY, TREE and TRISTATECHECKBOX sort in declared order ("TRA", "TRE", "TRI").
     */
    public static final ClientEvent TRAYCREATE = new ClientEvent("TRAYCREATE");
    public static final ClientEvent TRAYEXPAND = new ClientEvent("TRAYEXPAND");
    public static final ClientEvent TRAYOPTIONMENU = new ClientEvent("TRAYOPTIONMENU");
    public static final ClientEvent TRAYOPTIONMENUCLICK = new ClientEvent("TRAYOPTIONMENUCLICK");
    /**
     * Among the thirteen, TREENODECONTEXTMENU iterates before TREENODECONTROLENTER, because after
     * "TREENODECONT" the letter "E" precedes "R".
     */
    public static final ClientEvent TREEENTER = new ClientEvent("TREEENTER");
    public static final ClientEvent TREENODECLICK = new ClientEvent("TREENODECLICK");
    public static final ClientEvent TREENODETOGGLE = new ClientEvent("TREENODETOGGLE");
    public static final ClientEvent TREECOLLAPSEALL = new ClientEvent("TREECOLLAPSEALL");
    public static final ClientEvent TREEEXPANDALL = new ClientEvent("TREEEXPANDALL");
    public static final ClientEvent TREENODECONTROLENTER = new ClientEvent("TREENODECONTROLENTER");
    public static final ClientEvent TREENODECONTROLEXIT = new ClientEvent("TREENODECONTROLEXIT");
    public static final ClientEvent TREENODEDRAGENTER = new ClientEvent("TREENODEDRAGENTER");
    public static final ClientEvent TREENODEKEYDOWN = new ClientEvent("TREENODEKEYDOWN");
    public static final ClientEvent TREENODEMOUSEOVER = new ClientEvent("TREENODEMOUSEOVER");
    public static final ClientEvent TREENODEMOUSEOUT = new ClientEvent("TREENODEMOUSEOUT");
    public static final ClientEvent TREENODERIGHTCLICK = new ClientEvent("TREENODERIGHTCLICK");
    public static final ClientEvent TREENODECONTEXTMENU = new ClientEvent("TREENODECONTEXTMENU");
    public static final ClientEvent TRISTATECHECKBOXCLICK = new ClientEvent("TRISTATECHECKBOXCLICK");
    public static final ClientEvent TRISTATECHECKBOXBLUR = new ClientEvent("TRISTATECHECKBOXBLUR");
    public static final ClientEvent TRISTATECHECKBOXFOCUS = new ClientEvent("TRISTATECHECKBOXFOCUS");
    /**
     * No string starts with a later letter than V, so VIEWSWITCHERNODERIGHTCLICK is last both in
     * declaration and in iterateValues.
     */
    public static final ClientEvent VIEWSWITCHERNODECLICK = new ClientEvent("VIEWSWITCHERNODECLICK");
    public static final ClientEvent VIEWSWITCHERNODEDRAGENTER = new ClientEvent("VIEWSWITCHERNODEDRAGENTER");
    public static final ClientEvent VIEWSWITCHERNODERIGHTCLICK = new ClientEvent("VIEWSWITCHERNODERIGHTCLICK");
    /**
     * Assigned only in the constructor, with the same string used as this object's map key.
     */
    private String value;

    /**
     * Returns the registry key instead of the default class-name form, so concatenation shows e.g.
     * "TABCHANGE". Passing the result to valueOf gives back this same object, so
     * valueOf(BUTTONCLICK.toString()) returns BUTTONCLICK.
     */
    public String toString() {
        return this.value;
    }

    /**
     * Being private, it makes the constants above the only instances. Each one registers itself
     * while the class is still initializing. A second constant with an existing string would
     * replace the first in the map, leaving the first reachable only through its field. A null
     * value would make put throw, because a TreeMap on natural ordering rejects null keys.
     */
    private ClientEvent(String value) {
        this.value = value;
        // Runs once per constant during class initialization, so the map fills in declaration
        // order while its iteration order stays sorted by string.
        instanceMap.put(value, this);
    }

    /**
     * Walks the values view of the TreeMap, which yields objects in ascending key order. It starts
     * with BREADCRUMBACTIVATE and BREADCRUMBDEACTIVATE, ends with VIEWSWITCHERNODERIGHTCLICK, and
     * returns 262 elements in all. The iterator is raw, so each next() result must be cast to
     * ClientEvent.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }

    /**
     * Exact, case-sensitive lookup: valueOf("TABCHANGE") returns the TABCHANGE constant, while
     * "tabchange", " TABCHANGE" or any unregistered string returns null. Unlike Enum.valueOf it
     * does not throw for an unknown name, so callers need a null check. A null argument does throw
     * NullPointerException, because TreeMap.get compares the key by natural ordering.
     */
    public static ClientEvent valueOf(String value) {
        // The cast is needed because the raw map returns Object. It cannot fail, since the
        // constructor is the only writer and always stores a ClientEvent.
        return (ClientEvent) instanceMap.get(value);
    }
}
