package com.soldatix.pms.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soldatix.pms.HttpRunner;
import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.common.uploadlist.DBUpLoadFile;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.report.ActReportQS;
import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.entity.Project;
import com.soldatix.pms.local.DBFlowModel;
import com.soldatix.pms.local.DBSite;
import com.soldatix.pms.pms.comm.ActKeyPointToDo;
import com.soldatix.pms.pms.comm.PageValue;
import com.soldatix.pms.pms.report.ActReport;
import com.soldatix.pms.pms.report.ActSynSiteList;
import com.soldatix.pms.pms.report.ActTJAllSiteList;
import com.soldatix.pms.pms.report.ActTJKeyPointList;
import com.soldatix.pms.pms.spot.ActSpot;
import com.soldatix.pms.server.PmsServer;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;

/** 施工任务 → all sites → key points → report with a photo, uploaded and reported. */
@RunWith(HttpRunner.class)
public class SiteReportTest {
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
     * getDeclaredField is looked up on the object's runtime class only, so a field that is
     * inherited from a superclass throws NoSuchFieldException here.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Opens ActReport for a key point of 一号风机 from the home screen's 施工任务. */
    static ActReport openReport(String keyPoint, boolean gps) throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        Steps.device();
        if (gps) {
            Steps.gps();
        }
        Steps.tapHome(home, "constructionTask");
        ActTJAllSiteList sites = Steps.open(ActTJAllSiteList.class);
        Steps.tapRow((ListView) sites.findViewById(R.id.lv_site), "一号风机");
        ActTJKeyPointList points = Steps.open(ActTJKeyPointList.class);
        Steps.tapRow((ListView) field(points, "listViewTwo"), keyPoint);
        ActReport report = Steps.open(ActReport.class);
        if (gps) {
            Steps.waitGps(report);
        }
        return report;
    }

    @Test
    public void reportsPhotoForKeyPoint() throws Exception {
        ActReport report = openReport("基础开挖", true);
        Steps.takePhoto(report);
        ((EditText) report.findViewById(R.id.etxt_desc)).setText("开挖完成");
        report.findViewById(R.id.btn_submit).performClick();
        // Submitting closes the report and returns to the key point list; opening it here also
        // consumes that start before the checks.
        Steps.open(ActTJKeyPointList.class);
        // One file row with status "4" is what the test counts as the photo having been uploaded.
        assertEquals("photo uploaded", 1, DBUpLoadFile.getDataByStatus("4").size());
        String info = Steps.call(server.getBaseUrl(), "TJ_GetReportInfo", "{\"SKID\":\"501\"}");
        assertTrue(info, info.contains("\"ReportDesc\":\"开挖完成\""));
    }

    @Test
    public void checksDescriptionAndPhotosThenSavesDraftThatSavedPointsReopen() throws Exception {
        ActReport report = openReport("基础开挖", true);
        EditText desc = (EditText) report.findViewById(R.id.etxt_desc);
        // new char[101] holds 101 '\0' characters, and replacing each with '字' gives 101
        // characters, one over the 100-character limit that the toast names.
        desc.setText(new String(new char[101]).replace('\0', '字'));
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("上报描述不能超过100字", Steps.toast());
        desc.setText("开挖中");
        report.findViewById(R.id.btn_submit).performClick();
        // With a valid description but no photo, submit is refused for the photo count. Saving as
        // a draft is then allowed once one photo is taken.
        assertEquals("上报图片最少1张", Steps.toast());
        Steps.takePhoto(report);
        report.findViewById(R.id.btn_save).performClick();
        assertEquals("数据保存成功", Steps.toast());

        // 已保存拍照点 lists the draft on its 上报 tab and reopens it in ActReport.
        ActHome home = org.robolectric.Robolectric.buildActivity(ActHome.class).setup().get();
        Steps.tapHome(home, "keyPointToDo");
        ActKeyPointToDo todo = Steps.open(ActKeyPointToDo.class);
        todo.viewPager.setCurrentItem(0);
        // Rows of the saved-points list are labelled project->site->key point, so this text picks
        // the draft of 基础开挖 at 一号风机.
        Steps.tapRow((ListView) ((android.view.View) field(todo, "pagerTwo")).findViewById(R.id.lv_keypoint), "城东风电场->一号风机->基础开挖");
        ActReport again = Steps.open(ActReport.class);
        // Reopening a point that has a saved draft asks how to proceed; item 2 views the draft
        // first, so its description "开挖中" comes back into the form.
        assertEquals("上报信息已存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // 先查看再提交
        assertEquals("开挖中", ((EditText) again.findViewById(R.id.etxt_desc)).getText().toString());
    }

    @Test
    public void noPhotoWithoutGps() throws Exception {
        ActReport report = openReport("基础开挖", false);
        report.findViewById(R.id.btn_take_photo).performClick();
        // Without a location fix the camera is never started and the page shows this toast
        // instead.
        assertEquals("没有获取到GPS,不能拍照", Steps.toast());
    }

    /** A leftover problem saved as a draft keeps its photos. */
    @Test
    public void legacyDraftKeepsItsPhotos() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        Steps.device();
        Steps.gps();
        Steps.tapHome(home, "constructionTask");
        ActTJAllSiteList sites = Steps.open(ActTJAllSiteList.class);
        Steps.tapRow((ListView) sites.findViewById(R.id.lv_site), "一号风机");
        ActTJKeyPointList points = Steps.open(ActTJKeyPointList.class);
        // btn_add on the key point list opens the problem page ActReportQS rather than a key point
        // report.
        points.findViewById(R.id.btn_add).performClick();
        ActReportQS qs = Steps.open(ActReportQS.class);
        Steps.waitGps(qs);
        ((EditText) qs.findViewById(R.id.etxt_desc)).setText("围栏破损");
        Steps.takePhoto(qs);
        qs.findViewById(R.id.btn_save).performClick();
        assertEquals("数据保存成功", Steps.toast());
        FlowModel draft = DBFlowModel.getLegacyList("1001", "401").get(0);
        assertEquals("围栏破损", draft.getDesc());
        // The draft's image JSON is expected to name the .jpg written by answerCamera, which shows
        // the photo was stored with the description.
        assertTrue(draft.getImageJson(), draft.getImageJson().contains(".jpg"));
    }

    /** Saving a report draft again leaves the spot-check draft of the same key point as it was. */
    @Test
    public void resavedReportDraftKeepsSpotDraftOfSamePoint() throws Exception {
        ActSpot spot = AuditSpotSyncTest.openSpot();
        ((EditText) spot.findViewById(R.id.etxt_desc)).setText("浇筑面有蜂窝");
        Steps.takePhoto(spot);
        spot.findViewById(R.id.btn_save).performClick();
        assertEquals("数据保存成功", Steps.toast());

        // The same key point in 施工任务: save a report draft, reopen it and save it again.
        ActHome home = org.robolectric.Robolectric.buildActivity(ActHome.class).setup().get();
        ActTJKeyPointList points = AuditSpotSyncTest.keyPoints(AuditSpotSyncTest.allSites(home));
        points.viewPager.setCurrentItem(0);
        // The first pass creates the report draft and the second reopens the same point and saves
        // over it, so only the second description should remain.
        for (String desc : new String[] {"养护中", "养护完成"}) {
            Steps.tapRow((ListView) field(points, "listViewOne"), "土建-混凝土浇筑");
            ActReport report = Steps.open(ActReport.class);
            Steps.waitGps(report);
            ((EditText) report.findViewById(R.id.etxt_desc)).setText(desc);
            report.findViewById(R.id.btn_save).performClick();
            assertEquals("数据保存成功", Steps.toast());
        }
        // As these assertions use it, find's first argument picks the draft type: 0 for the report
        // draft and 2 for the spot-check draft of the same key point 503.
        assertEquals("养护完成", DBFlowModel.find(0, "1001", "503").getDesc());
        FlowModel spotDraft = DBFlowModel.find(2, "1001", "503");
        assertTrue("spot draft kept its type", spotDraft != null);
        assertEquals("浇筑面有蜂窝", spotDraft.getDesc());
    }

    /** Receivers registered for the end of the upload queue (UPLOAD_FINISH and UPLOAD_FINISH_FAIL). */
    private static int uploadEndReceivers() {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // A receiver whose filter has both actions still adds only 1, because each wrapper
            // contributes at most one.
            n += w.intentFilter.hasAction("com.soldatix.pms.UPLOAD_FINISH") || w.intentFilter.hasAction("com.soldatix.pms.UPLOAD_FINISH_FAIL") ? 1 : 0;
        }
        return n;
    }

    /** A report page given no key point says so and closes, without a crash on open or destroy. */
    @Test
    public void reportWithoutKeyPointFinishes() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        // The PageValue is empty, so the page has no key point to show.
        Intent intent = new Intent(home, ActReport.class).putExtra("PageValue", new PageValue());
        ActivityController<ActReport> page = Robolectric.buildActivity(ActReport.class, intent).setup();
        assertEquals("拍照点信息不能为空", Steps.toast());
        assertTrue(page.get().isFinishing());
        // Destroying a page that finished during its own setup must not throw.
        page.destroy(); // it registered no receiver, so it unregisters none
    }

    /** A destroyed report page leaves no upload receiver registered. */
    @Test
    public void destroyedReportReleasesUploadReceivers() throws Exception {
        // Without GPS the page still opens and registers its receivers. Two are expected, and no
        // other code here registers for these actions.
        openReport("基础开挖", false);
        assertEquals(2, uploadEndReceivers());
        // Steps.opened holds the controller of the last page Steps.open built, which is this
        // ActReport.
        Steps.opened.destroy();
        assertEquals(0, uploadEndReceivers());
    }

    /** Re-reporting a reported point uploads the retaken photo; the queue's end sends no blank report. */
    @Test
    public void reReportSendsNoBlankReportWhenUploadEnds() throws Exception {
        ActReport report = openReport("钢筋绑扎", true);
        ((LinearLayout) report.findViewById(R.id.layout_photo_wall)).findViewWithTag("kp502-3.jpg").performClick(); // the rejected photo
        report.onContextItemSelected(new RoboMenuItem(Menu.FIRST + 2)); // 重拍图片
        Steps.answerCamera(report);
        report.findViewById(R.id.btn_submit).performClick();
        Steps.open(ActTJKeyPointList.class);
        assertTrue("queue ended", TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .stream().anyMatch(i -> "com.soldatix.pms.UPLOAD_FINISH".equals(i.getAction()))));
        // The finish broadcast only shows the queue ended; idling the main looper runs any work
        // posted in response before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("photo uploaded", 1, DBUpLoadFile.getDataByStatus("4").size());
        // wsoReport makes its SOAP client on its first request: none means no TJ_KeyPointReport went out.
        assertNull("TJ_KeyPointReport sent", AuditSpotSyncTest.field(field(report, "wsoReport"), "service"));
    }

    /** ActSynSiteList for the project of the given id. */
    private static ActSynSiteList sitePicker(ActHome home, String projectId) {
        // Only the project id is set; the picker lists sites by that id alone.
        PageValue pv = new PageValue();
        pv.setProject(new Project());
        pv.getProject().setProject_Id(projectId);
        return Robolectric.buildActivity(ActSynSiteList.class, new Intent(home, ActSynSiteList.class).putExtra("PageValue", pv)).setup().get();
    }

    /** The site picker lists its project's sites; 同步 with no site listed does nothing. */
    @Test
    public void sitePickerListsProjectSites() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        ListView lv = (ListView) sitePicker(home, "301").findViewById(R.id.lv_site);
        // Sites come from the server, so the list is polled until both of project 301's sites
        // appear. BD-01 must stay out because it belongs to another project.
        assertTrue("sites listed", TestServer.waitFor(() -> Steps.find(lv, "FD-01") >= 0 && Steps.find(lv, "FD-02") >= 0));
        assertEquals("other project's site", -1, Steps.find(lv, "BD-01"));
        int stored = DBSite.getAll("1001").size();
        // Project 399 has no sites, so tapping 同步 must leave the stored site count unchanged.
        sitePicker(home, "399").findViewById(R.id.btn_syn).performClick(); // a project without sites
        assertEquals(stored, DBSite.getAll("1001").size());
    }
}
