package com.soldatix.pms.webservice.service;

class TodoListReponse extends WSOPageListResponse<TodoListVO> {
	private static final long serialVersionUID = 7951637166137759764L;
}
