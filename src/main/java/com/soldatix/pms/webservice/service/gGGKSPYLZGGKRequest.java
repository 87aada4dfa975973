/*
 * Request body for the project approval call; WSOgGGKSPYLZGGK.request fills its four public
 * fields.
 */
package com.soldatix.pms.webservice.service;

class gGGKSPYLZGGKRequest extends WSORequest {

    public String userId;
    public String projectId;
    public String ispass;
    public String Opinion;


    @Override
    protected String getParams() {
        // Joins userId, projectId, ispass and Opinion in that order as the key input.
        // StringBuilder writes any null field as "null".
        StringBuilder builder = new StringBuilder();
        builder.append(userId);
        builder.append(projectId);
        builder.append(ispass);
        builder.append(Opinion);

        return builder.toString();
    }
}
