/*
 * Request body for the secondment approval call; WSOgGGKSPGGKZMYGC.request fills its public
 * fields.
 */
package com.soldatix.pms.webservice.service;

class gGGKSPGGKZMYGCRequest extends WSORequest {

    public String userId;
    public String projectId;
    public String ispass;
    public String flowId;
    public String Opinion;


    @Override
    protected String getParams() {
        // Appends userId, projectId, ispass and Opinion in that order, leaving out flowId.
        // StringBuilder writes any null field as "null".
        StringBuilder builder = new StringBuilder();
        builder.append(userId);
        builder.append(projectId);
        builder.append(ispass);
        builder.append(Opinion);

        return builder.toString();
    }
}
