/*
 * Included by every preview page. "Show parameter impact" of the theme editor calls
 * urHoverParameter with the index of a design parameter: the position of the parameter's first
 * rule in the stylesheet the page links, counted as the generator writes it, with its comment as
 * rule 0. The browser does not count the comment, so that rule is the browser's rule index - 1.
 * The elements the rule styles, those of the last class of each of its selectors, get an
 * outline; 0 or -1 marks nothing.
 */
var urHoverMarked = [];

function urHoverParameter(index) {
  for (var i = 0; i < urHoverMarked.length; i++) {
    urHoverMarked[i].style.outline = "";
  }
  urHoverMarked = [];
  var rule = urHoverRule(index);
  if (rule == null) {
    return;
  }
  var selectors = rule.selectorText.split(",");
  var elements = document.getElementsByTagName("*");
  for (var s = 0; s < selectors.length; s++) {
    var classes = selectors[s].match(/\.[\w-]+/g);
    if (classes == null) {
      continue;
    }
    var className = " " + classes[classes.length - 1].substring(1) + " ";
    for (var e = 0; e < elements.length; e++) {
      if ((" " + elements[e].className + " ").indexOf(className) != -1) {
        elements[e].style.outline = "2px dashed red";
        urHoverMarked.push(elements[e]);
      }
    }
  }
}

function urHoverRule(index) {
  for (var i = 0; index > 0 && i < document.styleSheets.length; i++) {
    var sheet = document.styleSheets[i];
    if (sheet.href && /\/ur_\w+\.css$/.test(sheet.href)) {
      var rules = sheet.cssRules || sheet.rules;
      return index <= rules.length ? rules[index - 1] : null;
    }
  }
  return null;
}
