<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>个人收入</title></head>
<body><h3>个人收入</h3><p>服务器替身页面：个人收入列表。</p></body></html>
