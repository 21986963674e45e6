package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.util2.KeyValueStore;

import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.dbBean.OfflinePrintBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.PrivacyAngle;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

import database.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.FreshApp;

/**
 * The db.*Cache helpers over greenDAO on Robolectric's SQLite, as the screens call them.
 */
@RunWith(RobolectricTestRunner.class)
public class CachesTest {

    @Before
    public void freshApp() throws Exception {
        FreshApp.reset();
    }

    private static TypeItemBean category(String id, String parentId, int sort, String nameCn, String nameEn) {
        TypeItemBean bean = new TypeItemBean();
        bean.setId(id);
        bean.setParentId(parentId);
        bean.setSort(sort);
        bean.setNameCn(nameCn);
        bean.setNameEn(nameEn);
        return bean;
    }

    private static List<String> ids(List<TypeItemBean> list) {
        List<String> ids = new ArrayList<>();
        for (TypeItemBean bean : list) {
            ids.add(bean.getId());
        }
        return ids;
    }

    @Test
    public void categoriesAreStoredAndListedByLevelAndParent() {
        assertTrue(TypeItemCache.saveTypeItem(category("1", "", 2, "苹果", "Apple")));
        assertTrue(TypeItemCache.saveTypeItem(category("2", "", 1, "华为", "Huawei")));
        assertTrue(TypeItemCache.saveTypeItem(category("11", "1", 10, "iPhone 15", "iPhone 15")));
        assertTrue(TypeItemCache.saveTypeItem(category("12", "1", 9, "iPhone 14", "iPhone 14")));

        assertEquals(Arrays.asList("2", "1"), ids(TypeItemCache.listRootTypeItems()));
        // seqno (sort) is compared as a number: 9 before 10.
        assertEquals(Arrays.asList("12", "11"), ids(TypeItemCache.listChildTypeItems("1")));
        assertNull(TypeItemCache.listChildTypeItems("2"));

        // Saving an id again updates its row instead of adding one.
        assertTrue(TypeItemCache.saveTypeItem(category("1", "", 2, "苹果", "Apple Inc")));
        assertEquals("Apple Inc", TypeItemCache.findTypeItemById("1").getNameEn());
        assertEquals(2, TypeItemCache.listRootTypeItems().size());

        assertEquals("11", TypeItemCache.findChildTypeItemByName("1", "iphone15").getId());
        assertEquals("12", TypeItemCache.findChildTypeItemByName("1", "14").getId());
    }

    @Test
    public void oneCompanyNumberListsCategoriesInDescendingOrder() {
        KeyValueStore.getInstance().putString("COMPNO", "87550025-1");
        TypeItemCache.saveTypeItem(category("1", "", 9, "a", "a"));
        TypeItemCache.saveTypeItem(category("2", "", 10, "b", "b"));
        TypeItemCache.saveTypeItem(category("21", "2", 1, "c", "c"));
        TypeItemCache.saveTypeItem(category("22", "2", 2, "d", "d"));

        assertEquals(Arrays.asList("2", "1"), ids(TypeItemCache.listRootTypeItems()));
        assertEquals(Arrays.asList("22", "21"), ids(TypeItemCache.listChildTypeItems("2")));
    }

    private static PartListBean part(String id, String partno, String categoryThreeId, String nameEn) {
        PartListBean bean = new PartListBean();
        bean.setId(id);
        bean.setPartno(partno);
        bean.setCategoryThreeId(categoryThreeId);
        bean.setNameEn(nameEn);
        bean.setNameCn(nameEn);
        bean.setGmtModified("2026-01-01 10:00:00");
        return bean;
    }

    @Test
    public void partsAreStoredFoundByPartNumberAndMarkedModified() {
        assertTrue(PartListCache.savePart(part("p1", "A100", "11", "Front Film")));
        assertTrue(PartListCache.savePart(part("p2", "A200", "11", "Back Film")));
        // Saving a partno again updates its row.
        assertTrue(PartListCache.savePart(part("p1", "A100", "11", "Front Film HD")));

        PartListBean found = PartListCache.findPartByPartno("A100");
        assertEquals("Front Film HD", found.getNameEn());
        assertEquals(2, PartListCache.listPartsByCategoryThree("11").size());

        PartListCache.markPartModified("A100");
        assertEquals("", PartListCache.findPartByPartno("A100").getGmtModified());
        assertEquals("2026-01-01 10:00:00", PartListCache.findPartByPartno("A200").getGmtModified());
    }

    @Test
    public void partsAreFoundByNameWithinTheirThirdLevelCategory() {
        PartListCache.savePart(part("p1", "A100", "11", "Front Film"));
        PartListCache.savePart(part("p2", "B100", "12", "Front Film"));

        assertEquals("B100", PartListCache.findPartByName("12", "front film").getPartno());
        assertEquals("A100", PartListCache.findPartByName("11", "Front").getPartno());
        assertNull(PartListCache.findPartByName("13", "Front Film"));
    }

    @Test
    public void unsyncedCutRecordsAreQueuedAndMarkedSynced() {
        assertNull(AppendBeanCache.queryUnsyncedAppendBeans());
        assertTrue(AppendBeanCache.insertAppendBean(new AppendBean(null, "{\"partno\":\"A100\"}", false)));
        assertTrue(AppendBeanCache.insertAppendBean(new AppendBean(null, "{\"partno\":\"A200\"}", false)));

        List<AppendBean> queued = AppendBeanCache.queryUnsyncedAppendBeans();
        assertEquals(2, queued.size());

        AppendBean sent = queued.get(0);
        sent.setIsUpdate(true);
        AppDatabase.getInstance().getDaoSession().getAppendBeanDao().update(sent);
        assertEquals(1, AppendBeanCache.queryUnsyncedAppendBeans().size());

        assertTrue(AppendBeanCache.deleteAppendBean(AppendBeanCache.queryUnsyncedAppendBeans().get(0)));
        assertNull(AppendBeanCache.queryUnsyncedAppendBeans());
    }

    @Test
    public void offlinePrintRecordsAreKeptAndRemovedByPrinterAndUuid() {
        OfflinePrintBean record = new OfflinePrintBean();
        record.setPrinterSerialNum("SN1");
        record.setUuid("u1");
        assertTrue(OfflinePrintCache.insertOfflinePrint(record));

        assertTrue(OfflinePrintCache.hasOfflinePrint("SN1", "u1"));
        assertFalse(OfflinePrintCache.hasOfflinePrint("SN1", "u2"));
        assertFalse(OfflinePrintCache.hasOfflinePrint("SN2", "u1"));
        assertEquals(1, OfflinePrintCache.listOfflinePrints().size());

        assertFalse(OfflinePrintCache.deleteOfflinePrint("SN2", "u1"));
        assertTrue(OfflinePrintCache.deleteOfflinePrint("SN1", "u1"));
        assertTrue(OfflinePrintCache.listOfflinePrints().isEmpty());
    }

    @Test
    public void privacyAnglesAreReplaced() {
        assertTrue(PrivacyAngleCache.insertPrivacyAngles(Arrays.asList(
                new PrivacyAngle(null, 1L, 30f), new PrivacyAngle(null, 2L, 45f))));
        assertEquals(45f, PrivacyAngleCache.findPrivacyAngleById(2L).getAngle(), 0f);

        PrivacyAngleCache.deleteAllPrivacyAngles();
        assertNull(PrivacyAngleCache.findPrivacyAngleById(1L));
        assertTrue(PrivacyAngleCache.insertPrivacyAngles(Arrays.asList(new PrivacyAngle(null, 1L, 60f))));
        assertEquals(60f, PrivacyAngleCache.findPrivacyAngleById(1L).getAngle(), 0f);
        assertFalse(PrivacyAngleCache.insertPrivacyAngles(new ArrayList<>()));
    }
}
