package com.melnono.zwk.databaseOfHua;

import static org.junit.Assert.assertEquals;

import com.melnono.zwk.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

	@Test
	public void remainCountsTheQuestionsMarkedE() {
		assertEquals(3, DBManager.getRemain(AppHost.launch()));
	}
}
