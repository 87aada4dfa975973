package com.soldatix.pms.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.entity.Code;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.WebActivity;
import com.soldatix.pms.pms.comm.PageValue;
import com.soldatix.pms.pms.report.ActProjectType;
import com.soldatix.pms.pms.report.ActTJAllSiteList;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The home menu by rights, with its badges; the personal income page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private PmsServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        Steps.grantPermissions();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void adminGetsEveryItemNineAPageInThreeColumnsEachOpeningItsScreen() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        assertEquals("张建国，您好！欢迎使用示例项目管理客户端！",
                ((TextView) home.findViewById(R.id.txt_welcome)).getText().toString());
        assertEquals(Arrays.asList("领料单", "施工任务", "单站材料列表", "施工日志", "通讯录", "现场检查", "施工方案",
                "施工隐患报告", "统计分析", "现场检查", "内部邮箱", "已保存拍照点", "快速上报", "甲方领料单审核", "借料还料",
                "消息中心", "通知公告", "派单", "派单审核", "回执单", "回执单审核", "公共仓库", "项目仓库列表", "公共仓库列表",
                "施工物料管理", "个人收入", "临时入库"), Steps.labels(home));
        GridView first = Steps.grids(home).get(0);
        assertEquals(3, first.getNumColumns());
        assertEquals(9, first.getAdapter().getCount());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        TestApp.screenshot(home, "home_admin");

        // every item opens a screen of its own (the two 现场检查 items open different ones)
        Set<String> opened = new HashSet<String>();
        for (View cell : Steps.cells(home)) {
            cell.findViewById(R.id.txt_grid).performClick();
            cell.findViewById(R.id.ibtn_grid).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertTrue("nothing opened by " + Steps.label(cell), next != null);
            opened.add(next.getComponent().getClassName());
        }
        assertEquals(26, opened.size());
    }

    @Test
    public void storekeeperGetsOnlyHisItems() throws Exception {
        ActHome home = TestApp.loginToHome("kuguan", "123456");
        // 通讯录 comes with TXL alone, without the construction-log right SGRZ
        assertEquals(Arrays.asList("领料单", "单站材料列表", "通讯录", "甲方领料单审核", "借料还料", "消息中心", "通知公告",
                "回执单", "公共仓库", "项目仓库列表", "公共仓库列表", "临时入库"), Steps.labels(home));
    }

    @Test
    public void unhandledMessagesShowAsABadgeOnTheirPage() throws Exception {
        // the server holds two unhandled messages for admin
        List<JsonObject> messages = Steps.rows(server, "Message");
        messages.clear();
        for (String id : new String[] {"1", "2"}) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", id);
            row.addProperty("UserCode", "1001");
            row.addProperty("State", "0");
            messages.add(row);
        }
        final ActHome home = TestApp.loginToHome("admin", "123456");
        Steps.await(() -> {
            View cell = onScreen(home, "消息中心");
            TextView badge = (TextView) cell.findViewById(R.id.tv_point);
            return badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString());
        });
        assertEquals(View.GONE, onScreen(home, "施工任务").findViewById(R.id.tv_point).getVisibility());
    }

    @Test
    public void constructionTaskOpensAllSitesForACaptain() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        Steps.tap(home, "施工任务");
        Intent next = TestApp.nextStarted();
        assertEquals(ActTJAllSiteList.class.getName(), next.getComponent().getClassName());
        PageValue pv = (PageValue) next.getSerializableExtra("PageValue");
        assertEquals("0", pv.getPrjTypeID());
        assertEquals("全部站点列表", pv.getPrjTypeName());
    }

    @Test
    public void constructionTaskOffersThisYearToAUserWithoutALoginYear() throws Exception {
        // a login year left empty by the server falls back to this year on the project-type screen
        JsonObject user = Steps.rows(server, "User").get(0);
        user.addProperty("Year", "");
        user.addProperty("RoleName", "项目经理");
        ActHome home = TestApp.loginToHome("admin", "123456");
        Steps.tap(home, "施工任务");
        ActProjectType types = TestApp.openNext(ActProjectType.class);
        Spinner years = (Spinner) types.findViewById(R.id.spinner_year);
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(thisYear, ((Code) years.getSelectedItem()).getCode());
    }

    @Test
    public void personalIncomeOpensThePageOfTheServerSetting() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        Steps.tap(home, "个人收入");
        WebActivity web = TestApp.openNext(WebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web_web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "PersonalIncome/PersonalIncomeList.aspx?UserCode=1001&Key="));
    }

    /** The cell that the grid has laid out on screen for the label. */
    private static View onScreen(ActHome home, String label) {
        for (GridView grid : Steps.grids(home)) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (label.equals(Steps.label(grid.getChildAt(i)))) {
                    return grid.getChildAt(i);
                }
            }
        }
        throw new AssertionError("not on screen: " + label);
    }
}
