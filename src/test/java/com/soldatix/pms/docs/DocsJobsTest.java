package com.soldatix.pms.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.problem.ActHiddenDanger;
import com.soldatix.pms.pms.problem.ActHiddenDetail;
import com.soldatix.pms.pms.problem.ActProjectList;
import com.soldatix.pms.pms.problem.ActSiteList;
import com.soldatix.pms.pms.scheme.ActSchemeDetail;
import com.soldatix.pms.pms.scheme.ActSchemeList;
import com.soldatix.pms.pms.stats.ActAreaList;
import com.soldatix.pms.pms.stats.ActProgress;
import com.soldatix.pms.pms.stats.ActProjectProgressList;
import com.soldatix.pms.pms.stats.ActWebStats;
import com.soldatix.pms.pms.stats.ActYearList;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

/** Hidden-danger documents, construction schemes, the statistics page. */
@RunWith(RobolectricTestRunner.class)
public class DocsJobsTest {
    private PmsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void hiddenDangerReportThroughPickers() throws Exception {
        ActHiddenDanger list = Screens.fromHome("施工隐患报告", ActHiddenDanger.class);
        Screens.clickRow((ListView) list.findViewById(R.id.lv_danger), "东侧脚手架扣件松动");
        ActHiddenDetail shown = TestApp.openNext(ActHiddenDetail.class);
        // The wait's result is not asserted; the texts check below fails if the project never
        // loaded.
        TestServer.waitFor(() -> ((TextView) shown.findViewById(R.id.tv_pro)).length() > 0);
        assertTrue(Screens.texts(shown).contains("城东风电场 一号风机"));
        // An existing report opens read-only: its title can't be edited and its submit button is
        // GONE.
        assertFalse(shown.findViewById(R.id.et_title).isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.btn_submit).getVisibility());

        // The list's own submit opens the same detail screen as an empty form.
        list.findViewById(R.id.btn_submit).performClick();
        ActHiddenDetail form = TestApp.openNext(ActHiddenDetail.class);
        // Each submit here leaves one more field filled, so the checks run project, site, title,
        // content. Tapping the site before any project is chosen is refused outright.
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.toast("工程名称不能为空"));
        form.findViewById(R.id.tv_site).performClick();
        assertTrue(Screens.toast("请先选择工程"));
        form.findViewById(R.id.tv_pro).performClick();
        Screens.pick(form, ActProjectList.class, R.id.lv_logs, "城东风电场");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.toast("站点不能为空"));
        form.findViewById(R.id.tv_site).performClick();
        Screens.pick(form, ActSiteList.class, R.id.lv_logs, "二号风机");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.toast("标题不能为空"));
        ((EditText) form.findViewById(R.id.et_title)).setText("基坑边缘堆土");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.toast("内容不能为空"));
        ((EditText) form.findViewById(R.id.et_content)).setText("堆土距基坑边不足1米");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.toast("上报成功"));
        // After the success toast the form is already finishing, with no further wait.
        assertTrue(form.isFinishing());

        // Lists this user's documents of type 150 straight from the server. The filed report is
        // the second of two and carries the ids and names of the picked project and site.
        JsonArray mine = Screens.call(server, "TJ_PDocumentGetByUID", "{\"U_ID\":\"1001\",\"D_Type\":\"150\"}");
        assertEquals(2, mine.size());
        assertEquals("301", mine.get(1).getAsJsonObject().get("P_ID").getAsString());
        assertEquals("基坑边缘堆土", mine.get(1).getAsJsonObject().get("D_Name").getAsString());
        assertEquals("402", mine.get(1).getAsJsonObject().get("S_ID").getAsString());
        assertEquals("二号风机", mine.get(1).getAsJsonObject().get("Site_Name").getAsString());
    }

    @Test
    public void schemeListShowsOnlySchemes() throws Exception {
        ActSchemeList list = Screens.fromHome("施工方案", ActSchemeList.class);
        assertTrue(Screens.texts(list).contains("施工方案"));
        ListView lv = list.findViewById(R.id.lv_danger);
        Screens.clickRow(lv, "铁塔吊装方案");
        // After the click the list holds exactly one data row, headers and footers excluded.
        assertEquals(1, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        ActSchemeDetail detail = TestApp.openNext(ActSchemeDetail.class);
        assertTrue(TestServer.waitFor(() -> Screens.texts(detail).contains("采用汽车吊分段吊装")));
    }

    @Test
    public void statisticsPageComesFromTheHostSetting() throws Exception {
        ActWebStats stats = Screens.fromHome("统计分析", ActWebStats.class);
        assertTrue(Screens.texts(stats).contains("统计分析"));
        WebView web = stats.findViewById(R.id.webView);
        assertTrue(TestServer.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl()));
        assertTrue(Screens.read(new URL(url).openStream()).contains("施工统计"));
    }

    /** Nothing starts the year list, so it opens here; year, area and project, each screen showing its path. */
    @Test
    public void progressByYearAreaAndProject() throws Exception {
        // Logs in only for its effect on the app; the home screen it returns is not used.
        TestApp.loginToHome("admin", "123456");
        ActYearList years = Robolectric.buildActivity(ActYearList.class).setup().get();
        Screens.clickRow((ListView) years.findViewById(R.id.lv_year), "2024年");
        ActAreaList areas = TestApp.openNext(ActAreaList.class);
        // Each level's txt_nav is the previous path plus an arrow and the row tapped.
        assertEquals("综合统计→2024年", ((TextView) areas.findViewById(R.id.txt_nav)).getText().toString());
        Screens.clickRow((ListView) areas.findViewById(R.id.lv_area), "城区");
        ActProjectProgressList projects = TestApp.openNext(ActProjectProgressList.class);
        assertEquals("综合统计→2024年→城区", ((TextView) projects.findViewById(R.id.txt_nav)).getText().toString());
        Screens.clickRow((ListView) projects.findViewById(R.id.lv_area), "城东风电场");
        ActProgress one = TestApp.openNext(ActProgress.class);
        assertEquals("综合统计→2024年→城区→城东风电场", ((TextView) one.findViewById(R.id.txt_nav)).getText().toString());
    }
}
