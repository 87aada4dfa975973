package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Todo;
import com.soldatix.pms.util.DateUtil;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetTodoList extends WSOBase<TodoListReponse>{
    
    private WSMethod method = new WSMethod("http://www.service.example", "OACommissionList");
    private SimpleWebService.IParser<TodoListReponse> parser = new SimpleWebService.IParser<TodoListReponse>(){
        @Override
        public WSResult.WSResultItem.ItemStatus parse(TodoListReponse t) {
            return WSOResponseParser.parse(t);
        }};
    
    private int currentPage = 1;
    /**
     * Replaced by the request's PageSize on each call; 10 only shows before any request.
     */
    private int pageNumber = 10;
    
    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<TodoListReponse> getParser() {
        return parser;
    }
    /**
     * 
     * @param userCode  当前用户编码
     * @param C_State   待办状态
     * @param currentPage   当前页
     */
    public void request(String userCode, String C_State, int currentPage) {
        TodoListRequest request = new TodoListRequest();
        request.UserCode = userCode;
        request.C_State = C_State;
        request.CurrentPage = currentPage;
        // The key is computed after all three fields are set.
        request.Md5Key = getMd5Key(request.getParams());
        this.currentPage = currentPage;
        this.pageNumber = request.PageSize;
        super.callService(request);
    }

    /**
     * 获取得到的数据集
     */
    public Pager<Todo> getTodoPager() {
        Pager<Todo> pager = new Pager<Todo>();
        TodoListReponse response = getResult();
        if (response != null) {
            pager.setCurrentPage(currentPage);
            // A missing TotalNum counts as zero items.
            pager.setTotalItems(response.TotalNum == null ? 0 : response.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            
            List<TodoListVO> list = response.Result;
            if (list != null && list.size() > 0) {
                List<Todo> datas = pager.getDatas();
                Todo todo;
                for (TodoListVO vo : list) {
                    todo = new Todo();
                    todo.setCCode(vo.CCode);
                    todo.setC_Title(vo.C_Title == null ? "" : vo.C_Title);
                    // Creation time is reformatted into "yyyy-MM-dd HH:mm"; a null time becomes an
                    // empty string before DateUtil is called.
                    todo.setC_CTime(vo.C_CTime == null ? "" : 
                        DateUtil.getCommonFormatDate(vo.C_CTime, "yyyy-MM-dd HH:mm"));
                    // A missing state defaults to "0", unlike the outbox mapping, which defaults
                    // state to "1".
                    todo.setC_State(vo.C_State == null ? "0" : vo.C_State);
                    // User codes are copied unchanged, null included, while their display names
                    // fall back to empty strings.
                    todo.setC_CUser(vo.C_CUser);
                    todo.setCTName(vo.CTName == null ? "" : vo.CTName);
                    todo.setC_DUser(vo.C_DUser);
                    todo.setDTName(vo.DTName == null ? "" : vo.DTName);
                    // A null type becomes 0; otherwise the boxed value is unboxed with intValue.
                    todo.setC_Type(vo.C_Type == null ? 0 : vo.C_Type.intValue());
                    // Update time follows the same rule as creation time: null becomes empty,
                    // anything else is formatted to minute precision.
                    todo.setC_UTime(vo.C_UTime == null ? "" : 
                        DateUtil.getCommonFormatDate(vo.C_UTime, "yyyy-MM-dd HH:mm"));
                    todo.setC_Params(vo.C_Params == null ? "" : vo.C_Params);
                    datas.add(todo);
                }
                pager.setDatas(datas);
            }
            return pager;
        }
        // Null means no stored result; callers must tell this apart from a pager with no rows.
        return null;
    }
}
