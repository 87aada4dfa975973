/*
 * Runs with HttpRunner against a fresh TestServer per test and covers the construction task
 * screens. The tests add a site and a photo point, sync chosen sites to local tables for offline
 * work, audit reported photos, run spot checks with their records and standard, and read the audit
 * note on a reported photo. Helpers chain the navigation. allSites logs in, calls Steps.device and
 * Steps.gps, and opens the all-sites list, and keyPoints goes one level deeper. openSpot walks the
 * project type, project, site and key point lists down to ActSpot. Results are checked on screen,
 * in toasts and in the local tables DBSite, DBKeyPointSyn, DBReportInfo and DBUpLoadFile.
 */
package com.soldatix.pms.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldatix.pms.HttpRunner;
import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.common.uploadlist.DBUpLoadFile;
import com.soldatix.pms.local.DBKeyPointSyn;
import com.soldatix.pms.local.DBReportInfo;
import com.soldatix.pms.local.DBSite;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.pms.audit.ActAudit;
import com.soldatix.pms.pms.audit.ActDoAudit;
import com.soldatix.pms.pms.comm.ActKeyPointList;
import com.soldatix.pms.pms.comm.ActSiteSearch;
import com.soldatix.pms.pms.report.ActAllSynSiteList;
import com.soldatix.pms.pms.report.ActReport;
import com.soldatix.pms.pms.report.ActReportPhotoInfo;
import com.soldatix.pms.pms.report.ActTJAllSiteList;
import com.soldatix.pms.pms.report.ActTJKeyPointList;
import com.soldatix.pms.pms.report.NewActProjectList;
import com.soldatix.pms.pms.report.NewActProjectType;
import com.soldatix.pms.pms.report.NewActTJSiteList;
import com.soldatix.pms.pms.spot.ActSpot;
import com.soldatix.pms.pms.spot.ActSpotInfo;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Add site, photo points, offline sync, audit, spot check, records and notes. */
@RunWith(HttpRunner.class)
public class AuditSpotSyncTest {
    private PmsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A field declared in the object's class or one of its superclasses. */
    static <T> T field(Object o, String name) throws Exception {
        // Unlike Screens.field, this walks up the superclasses so inherited fields are found; it
        // throws AssertionError only after Object has been tried too.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The first view of the given type under root, depth first. */
    static <T extends View> T first(View root, Class<T> type) {
        // Pre-order: the root is tested first, then each child subtree from left to right. It
        // returns null when nothing matches, so a call chained on the result then throws.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Steps.device and Steps.gps run after login and before the first screen opens.
     */
    static ActTJAllSiteList allSites() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        Steps.device();
        Steps.gps();
        return allSites(home);
    }

    static ActTJAllSiteList allSites(ActHome home) throws Exception {
        Steps.tapHome(home, "constructionTask");
        ActTJAllSiteList sites = Steps.open(ActTJAllSiteList.class);
        // The site list is ready once the 一号风机 row is present.
        assertTrue(TestServer.waitFor(() -> Steps.find((ListView) sites.findViewById(R.id.lv_site), "一号风机") >= 0));
        return sites;
    }

    static ActTJKeyPointList keyPoints(ActTJAllSiteList sites) throws Exception {
        Steps.tapRow((ListView) sites.findViewById(R.id.lv_site), "一号风机");
        return Steps.open(ActTJKeyPointList.class);
    }

    /** 现场检查 (CX): project type 全部 → 城东风电场 → FD-01 → an audited key point → ActSpot. */
    static ActSpot openSpot() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        // the spot results are the dictionary rows of pid 106 that the login downloads
        assertTrue(TestServer.waitFor(() -> com.soldatix.pms.local.DBDict.getDictByPid("106").size() == 2));
        Steps.device();
        Steps.gps();
        Steps.tapHome(home, "siteCheckProjectType");
        NewActProjectType types = Steps.open(NewActProjectType.class);
        Steps.tapRow((ListView) types.findViewById(R.id.lv), "全部");
        NewActProjectList projects = Steps.open(NewActProjectList.class);
        Steps.tapRow((ListView) projects.findViewById(R.id.lv_site), "城东风电场");
        NewActTJSiteList sites = Steps.open(NewActTJSiteList.class);
        Steps.tapRow((ListView) sites.findViewById(R.id.lv_site), "FD-01");
        ActKeyPointList points = Steps.open(ActKeyPointList.class);
        ListView lv = (ListView) points.findViewById(R.id.lv_keypoint);
        // Waiting for any 土建- row shows the list has loaded before the check that 基础开挖 is absent.
        assertTrue(TestServer.waitFor(() -> Steps.find(lv, "土建-") >= 0));
        assertEquals("only audited points are spot-checked", -1, Steps.find(lv, "基础开挖"));
        Steps.tapRow(lv, "土建-混凝土浇筑");
        ActSpot spot = Steps.open(ActSpot.class);
        // Steps.waitGps(spot) runs before returning, so every test starts from the spot screen in
        // the same state.
        Steps.waitGps(spot);
        return spot;
    }

    @Test
    public void addsSiteFromAllSitesWithChecks() throws Exception {
        ActTJAllSiteList sites = allSites();
        Button add = (Button) sites.findViewById(R.id.bar_btn_right);
        assertEquals("添加", add.getText().toString());
        add.performClick();
        // The add dialog is a private field of the screen and is read by reflection.
        Dialog dialog = field(sites, "dialog");
        View ok = dialog.findViewById(R.id.ok);
        ok.performClick();
        // Each press of ok checks one rule and shows a toast without closing the dialog: project
        // first, then site name, then site number. The county spinner is waited on because the
        // first project's two counties arrive from the server.
        assertEquals("请选择项目", Steps.toast());
        Spinner qx = (Spinner) dialog.findViewById(R.id.spinner_qx);
        assertTrue("counties of the first project", TestServer.waitFor(() -> qx.getAdapter().getCount() == 2));
        ok.performClick();
        assertEquals("请输入站点名称", Steps.toast());
        ((EditText) dialog.findViewById(R.id.et_site_name)).setText("三号风机");
        ok.performClick();
        assertEquals("请输入站点编号", Steps.toast());
        ((EditText) dialog.findViewById(R.id.et_site_bh)).setText("FD-03");
        ok.performClick();
        // A valid entry is answered by the server, so the success toast is polled; the dialog must
        // be closed by then.
        assertTrue(TestServer.waitFor(() -> "站点添加流程申请成功，请耐心等待专业经理审批".equals(Steps.toast())));
        assertTrue("dialog closed", !dialog.isShowing());
    }

    @Test
    public void addsThenDeletesPhotoPoint() throws Exception {
        ActTJKeyPointList points = keyPoints(allSites());
        ListView notAudited = field(points, "listViewTwo");
        assertTrue(TestServer.waitFor(() -> Steps.find(notAudited, "土建-钢筋绑扎") >= 0));
        points.findViewById(R.id.bar_btn_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The add-point dialog's views are found by type: the first EditText and the first Button,
        // depth first.
        first(dialog.getWindow().getDecorView(), EditText.class).setText("接地检测");
        first(dialog.getWindow().getDecorView(), Button.class).performClick(); // 确定
        assertTrue("new point listed", TestServer.waitFor(() -> Steps.find(notAudited, "接地检测") >= 0));

        int pos = Steps.find(notAudited, "接地检测");
        // iv_point_del sits in the adapter-built row at the new point's position, and it must ask
        // for confirmation with the exact message checked next.
        notAudited.getAdapter().getView(pos, null, notAudited).findViewById(R.id.iv_point_del).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除这个拍照点吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 钢筋绑扎 must still be listed, so only the new point was removed; App.isSKDEL must also be
        // set afterwards.
        assertTrue("point gone", TestServer.waitFor(() -> Steps.find(notAudited, "接地检测") < 0 && Steps.find(notAudited, "钢筋绑扎") >= 0));
        assertTrue(App.isSKDEL);
    }

    @Test
    public void chosenSitesAreSyncedForOfflineWork() throws Exception {
        ActTJAllSiteList sites = allSites();
        sites.findViewById(R.id.btn_syn).performClick();
        ActAllSynSiteList syn = Steps.open(ActAllSynSiteList.class);
        ListView all = field(syn, "listViewTwo");
        assertTrue(TestServer.waitFor(() -> Steps.find(all, "FD-01") >= 0));
        // An empty selection syncs nothing.
        syn.viewPager.setCurrentItem(0);
        // The chosen tab is still empty, so pressing sync must store no site for 1001.
        syn.findViewById(R.id.btn_syn).performClick();
        assertEquals(0, DBSite.getAll("1001").size());

        syn.viewPager.setCurrentItem(1);
        // Ticking the row's CheckBox in the all-sites tab must list FD-01 in the chosen tab,
        // listViewOne.
        first(all.getAdapter().getView(Steps.find(all, "FD-01"), null, all), CheckBox.class).performClick();
        syn.viewPager.setCurrentItem(0);
        ListView chosen = field(syn, "listViewOne");
        assertTrue("listed as chosen", Steps.find(chosen, "FD-01") >= 0);
        syn.findViewById(R.id.btn_syn).performClick();
        assertTrue(TestServer.waitFor(() -> "同步完成".equals(Steps.toast())));

        // After the sync, the local tables hold site 1001 named 一号风机 and two not-audited key
        // points for 1001 and 401. They also hold the report for key point 502, with its image
        // list and description.
        assertEquals("一号风机", DBSite.getAll("1001").get(0).getSite_Name());
        assertEquals("not-audited points of the site", 2, DBKeyPointSyn.getMyKeyPointList("1001", "401").size());
        assertTrue("report of 502 stored", DBReportInfo.find("1001", "502").getImageJson().contains("kp502-1.jpg"));
        assertEquals("钢筋已绑扎完成", DBReportInfo.find("1001", "502").getDesc());
    }

    @Test
    public void auditsReportedPhotos() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        Steps.device();
        Steps.gps();
        Steps.tapHome(home, "siteInspection");
        ActSiteSearch search = Steps.open(ActSiteSearch.class);
        Steps.tapRow((ListView) field(search, "listViewNearby"), "FD-01");
        ActKeyPointList points = Steps.open(ActKeyPointList.class);
        Steps.tapRow((ListView) points.findViewById(R.id.lv_keypoint), "土建-钢筋绑扎");
        assertTrue("only FD-01's points", Steps.find((ListView) points.findViewById(R.id.lv_keypoint), "安装-塔筒吊装") < 0);
        ActAudit audit = Steps.open(ActAudit.class);
        LinearLayout wall = field(audit, "rPhotoWall");
        // The wall holds three photos, and tapping the first opens ActDoAudit at (1/3).
        assertTrue(TestServer.waitFor(() -> wall.getChildCount() == 3));
        wall.getChildAt(0).findViewById(R.id.image).performClick();
        ActDoAudit doAudit = Steps.open(ActDoAudit.class);
        TextView label = (TextView) doAudit.findViewById(R.id.pageLabel);
        assertEquals("(1/3)", label.getText().toString());

        doAudit.findViewById(R.id.btn_pass).performClick();
        // Passing moves on to the next photo. Photo 2 refuses a second verdict with a toast, and
        // the label still advances to (3/3) at once.
        assertTrue("passed, next photo", TestServer.waitFor(() -> "(2/3)".equals(label.getText().toString())));
        doAudit.findViewById(R.id.btn_pass).performClick(); // photo 2 is already rejected
        assertEquals("照片已经审核", Steps.toast());
        assertEquals("(3/3)", label.getText().toString());
        doAudit.findViewById(R.id.btn_reject).performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择不合格原因", shadowOf(reasons).getTitle().toString());
        // Picking the first rejection reason finishes the photo set with 审核完成, after which
        // ActAudit is started again.
        shadowOf(reasons).clickOnItem(0); // 照片不清晰
        assertTrue(TestServer.waitFor(() -> "审核完成".equals(Steps.toast())));
        Steps.open(ActAudit.class);
    }

    @Test
    public void spotChecksAuditedPointWithChecks() throws Exception {
        ActSpot spot = openSpot();
        EditText desc = (EditText) spot.findViewById(R.id.etxt_desc);
        Button submit = (Button) spot.findViewById(R.id.btn_submit);
        submit.performClick();
        assertEquals("抽查描述不能为空", Steps.toast());
        // new char[101] is all '\0', so replacing it yields 101 copies of 查, one over the 100
        // limit.
        desc.setText(new String(new char[101]).replace('\0', '查'));
        submit.performClick();
        assertEquals("抽查描述不能超过100字", Steps.toast());
        desc.setText("浇筑面有蜂窝");
        submit.performClick();
        // The submit checks run in order: empty description, more than 100 characters, then at
        // least one photo.
        assertEquals("抽查图片最少1张", Steps.toast());

        // The result choices are the Dict rows of pid 106; the second is checked first.
        android.widget.RadioGroup result = (android.widget.RadioGroup) spot.findViewById(R.id.radio_result);
        assertTrue(TestServer.waitFor(() -> result.getChildCount() == 2)); // built when the report info arrives
        assertTrue(((android.widget.RadioButton) result.getChildAt(1)).isChecked());
        Steps.takePhoto(spot);
        submit.performClick();
        Steps.open(ActKeyPointList.class);
        // The spot photo must leave exactly one DBUpLoadFile row with status "4".
        assertTrue("spot photo uploaded", TestServer.waitFor(() -> DBUpLoadFile.getDataByStatus("4").size() == 1));
    }

    @Test
    public void showsSpotRecordsStandardAndReviewNotes() throws Exception {
        ActSpot spot = openSpot();
        spot.viewPager.setCurrentItem(3); // 施工标准
        assertEquals("振捣密实,表面平整", ((TextView) ((View) field(spot, "mPagerTwo")).findViewById(R.id.txt_standard)).getText().toString());
        ListView records = (ListView) ((View) field(spot, "mPagerFour")).findViewById(R.id.lv_spot);
        Steps.tapRow(records, "土建");
        ActSpotInfo info = Steps.open(ActSpotInfo.class);
        assertEquals("抽查合格", ((TextView) info.findViewById(R.id.txt_info)).getText().toString());
        assertEquals("共[1]张,点击可查看大图", ((TextView) info.findViewById(R.id.txt_photo_num)).getText().toString());

        // An audited photo in the report screen offers 查看审核抽查信息.
        ActHome home = org.robolectric.Robolectric.buildActivity(ActHome.class).setup().get();
        ActTJKeyPointList points = keyPoints(allSites(home));
        points.viewPager.setCurrentItem(0);
        Steps.tapRow((ListView) field(points, "listViewOne"), "土建-混凝土浇筑");
        ActReport report = Steps.open(ActReport.class);
        LinearLayout wall = field(report, "mPhotoWall");
        assertTrue(TestServer.waitFor(() -> wall.getChildCount() == 1));
        wall.getChildAt(0).performClick();
        // After the photo tap, the item id Menu.FIRST + 4 is passed straight to
        // onContextItemSelected instead of through a shown menu, and it must start
        // ActReportPhotoInfo.
        report.onContextItemSelected(new RoboMenuItem(Menu.FIRST + 4));
        ActReportPhotoInfo photo = Steps.open(ActReportPhotoInfo.class);
        TextView audit = (TextView) photo.findViewById(R.id.txt_audit_info);
        assertTrue(TestServer.waitFor(() -> "审核通过".equals(audit.getText().toString())));
    }
}
