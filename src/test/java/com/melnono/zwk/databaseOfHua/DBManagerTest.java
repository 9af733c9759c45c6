/*
 * Checks two DBManager queries on a freshly copied database. One is the remaining count. The other
 * is the saved state of a position that has not been saved, a call that must also leave the static
 * database handle closed.
 */
package com.melnono.zwk.databaseOfHua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melnono.zwk.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

	@Test
	public void remainCountsTheQuestionsMarkedE() {
		assertEquals(3, DBManager.getRemain(AppHost.launch()));
	}

	@Test
	public void checkingAPositionNotSavedClosesTheDatabase() throws Exception {
		Context context = AppHost.launch();
		assertEquals("取消", DBManager.getShoucangZhuangtai("国务院参事室", "调研", 22L, context));
		// Reads the private static field by reflection to inspect the connection after the call.
		Field database = DBManager.class.getDeclaredField("database");
		database.setAccessible(true);
		assertFalse(((SQLiteDatabase) database.get(null)).isOpen());
	}
}
