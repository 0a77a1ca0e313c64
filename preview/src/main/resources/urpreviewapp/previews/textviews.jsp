<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/urpreview.tld" prefix="page" %>
<html>
<head><title>Text Views</title><script src="../common/hover.js"></script></head>
<body>
<page:afterBodySection/>
<page:render id="standard">
<ur:textView ur:id="standardText" ur:text="Standard text" ur:design="STANDARD"></ur:textView>
</page:render>
<page:render id="header">
<ur:textView ur:id="headerText" ur:text="Header text" ur:design="HEADER2"></ur:textView>
</page:render>
<page:focusRect/>
<page:parameterForm/>
</body>
</html>
