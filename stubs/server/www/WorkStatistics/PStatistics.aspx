<!DOCTYPE html>
<html>
<head>
<meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1">
<title>统计分析</title>
</head>
<body>
<h3>施工统计</h3>
<table border="1" cellpadding="4" cellspacing="0">
<tr><th>工程</th><th>站点数</th><th>已上报</th><th>已审核</th></tr>
<tr><td>城东风电场</td><td>2</td><td>1</td><td>1</td></tr>
<tr><td>西郊变电站</td><td>1</td><td>0</td><td>0</td></tr>
</table>
</body>
</html>
