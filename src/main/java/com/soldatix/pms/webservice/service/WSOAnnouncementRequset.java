package com.soldatix.pms.webservice.service;

 class WSOAnnouncementRequset extends WSOPageRequest {
    public int CurrentPage;
    public int PageSize = 20; // 页大小
    @Override
    protected String getParams() {
        return String.valueOf(CurrentPage) + String.valueOf(PageSize);
    }
}
