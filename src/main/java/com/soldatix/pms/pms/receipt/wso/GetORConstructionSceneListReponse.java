/*
 * Paged list response with GetORConstructionSceneListBean items.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetORConstructionSceneListBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

/**
 * 返回json的类，用来获取服务器的返回的数据
 */
class GetORConstructionSceneListReponse extends WSOPageListResponse<GetORConstructionSceneListBean> {
    /**
     * Java serialization checks this value per class, so other classes reusing the same number do
     * not conflict with it.
     */
    private static final long serialVersionUID = -3441977159229595404L;
}
