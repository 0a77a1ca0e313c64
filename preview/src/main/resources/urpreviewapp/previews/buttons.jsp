<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/urpreview.tld" prefix="page" %>
<html>
<head><title>Buttons</title><script src="../common/hover.js"></script></head>
<body>
<page:afterBodySection/>
<page:render id="standard">
<ur:button ur:id="standardButton" ur:text="Standard" ur:design="STANDARD"></ur:button>
</page:render>
<page:render id="emphasized">
<ur:button ur:id="emphasizedButton" ur:text="Emphasized" ur:design="EMPHASIZED"></ur:button>
</page:render>
<page:render id="disabled">
<ur:button ur:id="disabledButton" ur:text="Disabled" ur:enabled="false"></ur:button>
</page:render>
<page:focusRect/>
<page:parameterForm/>
</body>
</html>
