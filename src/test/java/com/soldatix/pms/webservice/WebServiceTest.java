/*
 * Robolectric tests of the app's SOAP client against a local PmsServer, started before and stopped
 * after each test. login runs WSOLogin with a handler whose callbacks are empty and polls until a
 * status is set. Each test then checks how a reply maps to a SimpleStatus: success, a server error
 * on a bad password, or an IO error on an unreachable host. One test calls WebServiceCallHelper
 * directly to read a paged list, and another checks the tables DBHelper creates.
 */
package com.soldatix.pms.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.handler.SimpleMessageHandler;
import com.soldatix.pms.common.uploadlist.DBHelper;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.server.PmsServer;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SOAP chain: WSO class → WSOBase → SimpleWebService → WebServiceProxy → WebServiceCallHelper → ksoap2. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    private PmsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The three callbacks do nothing, so the call runs with no dialog or other UI around it.
     */
    private static SimpleHandler quietHandler() {
        return new SimpleHandler(new SimpleMessageHandler() {
            public void doBeforeExec() {
            }

            public void doAfterExec() {
            }

            public void doCancel() {
            }
        });
    }

    private static SimpleStatus login(final WSOLogin wso, String pwd) throws Exception {
        wso.setHandler(quietHandler());
        wso.login("admin", pwd, 109, "", "");
        // The status stays null until the reply is handled, so a non-null value marks the end of
        // the call.
        assertTrue(TestServer.waitFor(() -> wso.getStatus() != null));
        return wso.getStatus();
    }

    @Test
    public void loginReplyGivesSuccessAndTheUser() throws Exception {
        WSOLogin wso = new WSOLogin();
        assertEquals(SimpleStatus.SUCCESS, login(wso, "123456"));
        assertEquals("张建国", wso.getLoginResult().getTName());
    }

    @Test
    public void errorCodeOneGivesServerError() throws Exception {
        WSOLogin wso = new WSOLogin();
        // A refused login also leaves no login result.
        assertEquals(SimpleStatus.SERVERERROR, login(wso, "wrong"));
        assertNull(wso.getLoginResult());
    }

    @Test
    public void unreachableHostGivesIoError() throws Exception {
        // Port 1 on the loopback address normally has no listener, so the connection fails.
        SystemEnv.setSaveHost("http://127.0.0.1:1/");
        SystemEnv.setWebServiceURL();
        assertEquals(SimpleStatus.IOERROR, login(new WSOLogin(), "123456"));
    }

    @Test
    public void listIsPagedWithTotalNum() throws Exception {
        WSMethod method = new WSMethod(WSOBase.NAMESPACE, "GetDictionary");
        // Parent 7 has 3 entries in all; at 2 per page, page 1 holds two and page 2 only the
        // third, so the reply has one result, 703.
        method.addParameter("json", "{\"ParentCode\":\"7\",\"CurrentPage\":2,\"PageSize\":2}");
        method.setHostUrl(WSOBase.WEBSERVICEURL);
        JsonObject reply = JsonParser.parseString(
                String.valueOf(new WebServiceCallHelper(10000).callMethod(method))).getAsJsonObject();
        assertEquals(3, reply.get("TotalNum").getAsInt());
        assertEquals(1, reply.getAsJsonArray("Result").size());
        assertEquals("703", reply.getAsJsonArray("Result").get(0).getAsJsonObject().get("DictCode").getAsString());
    }

    @Test
    public void dbHelperCreatesItsTables() {
        DBHelper helper = new DBHelper(App.getInstance());
        Cursor c = helper.getDb().rawQuery(
                "SELECT name FROM sqlite_master WHERE type='table' AND name IN ('User','Site','KeyPoint','uploadfile')", null);
        // All four names must be present; a missing table gives a count below 4.
        assertEquals(4, c.getCount());
        c.close();
    }
}
