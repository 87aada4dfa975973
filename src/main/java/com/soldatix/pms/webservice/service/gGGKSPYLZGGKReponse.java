/*
 * Response type for the gGGKSPYLZGGK call. Its items are typed as Object, and its caller reads
 * only the status.
 */
package com.soldatix.pms.webservice.service;

class gGGKSPYLZGGKReponse extends WSOPageListResponse<Object>{
    private static final long serialVersionUID = -7453873587255469L;
}
