<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/urpreview.tld" prefix="page" %>
<html>
<head><title>Groups</title><script src="../common/hover.js"></script></head>
<body>
<page:afterBodySection/>
<page:render id="group">
<ur:group ur:id="group" ur:title="Group title" ur:width="300px">
    <ur:textView method="setContent" ur:id="content" ur:text="Content of the group"></ur:textView>
</ur:group>
</page:render>
<page:focusRect/>
<page:parameterForm/>
</body>
</html>
