/*
 * Tests the user's card list. Verifying a phone with an SMS code lists its cards grouped by shop
 * in an expandable list. A card opens a detail screen with its accounts and deal history, and
 * unbinding it leaves the other cards bound. askForCode and search drive the phone panel, rowWith
 * finds a laid-out row by a text value, and cardsIn collects card ids from the adapter. @After
 * removes bindings for wxId "1" from the server data.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserCardsActivityTest {

	UserCardsActivity activity;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		activity = Robolectric.buildActivity(UserCardsActivity.class).setup().get();
	}

	@After
	public void dropBindings() {
		synchronized (server().data()) {
			server().data().array("cardBindings").asList().removeIf(b -> b.getAsJsonObject().get("wxId").getAsString().equals("1"));
		}
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Only rows currently laid out as children are searched, so a card in a collapsed group or
	 * scrolled out of view returns null.
	 */
	static View rowWith(ViewGroup list, int id, String value) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (row.findViewById(id) != null && value.equals(text(row, id))) {
				return row;
			}
		}
		return null;
	}

	void askForCode() {
		waitFor("the phone panel", () -> activity.findViewById(R.id.user_center_card_search).getVisibility() == View.VISIBLE);
		((TextView) activity.findViewById(R.id.et_phone)).setText("13800000001");
		activity.findViewById(R.id.btn_getyanz).performClick();
		waitFor("the code", () -> server().userCentre().cardCodes().containsKey("13800000001"));
		// The phone field is disabled while the countdown runs, which shows the screen has handled
		// the code reply.
		waitFor("the countdown", () -> !activity.findViewById(R.id.et_phone).isEnabled());
	}

	void search(String code) {
		((TextView) activity.findViewById(R.id.et_yanz)).setText(code);
		activity.findViewById(R.id.btn_search).performClick();
	}

	@Test
	public void aVerifiedPhoneListsItsCardsByShopAndACardOpensWithItsHistoryAndUnbinds() {
		askForCode();
		search(server().userCentre().cardCodes().get("13800000001"));
		ExpandableListView cards = (ExpandableListView) activity.findViewById(R.id.lv_mycard);
		// The list fills asynchronously, so the wait needs both visibility and the row for card
		// 88010001.
		waitFor("the cards", () -> cards.getVisibility() == View.VISIBLE && rowWith(cards, R.id.tv_cardno, "88010001") != null);
		assertTrue(server().lastRequest("/phone/check").secure());
		// Two shop groups, the first holding two cards.
		assertEquals(2, cards.getExpandableListAdapter().getGroupCount());
		assertEquals(2, cards.getExpandableListAdapter().getChildrenCount(0));

		View row = rowWith(cards, R.id.tv_cardno, "88010001");
		// Clicks the row at its flat list position; for this child row that opens the card detail
		// screen.
		cards.performItemClick(row, cards.getPositionForView(row), 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(UserCardDetailActivity.class.getName(), detail.getComponent().getClassName());

		UserCardDetailActivity card = Robolectric.buildActivity(UserCardDetailActivity.class, detail).setup().get();
		assertEquals("88010001", text(card, R.id.tv_cardno));
		ViewGroup accounts = (ViewGroup) card.findViewById(R.id.ll_account);
		assertEquals(2, accounts.getChildCount());
		// Each account row holds a label view and a value view; the first shows a stored-value
		// balance of ￥520.00.
		assertEquals("储值余额：", ((TextView) ((ViewGroup) accounts.getChildAt(0)).getChildAt(0)).getText().toString());
		assertEquals("￥520.00", ((TextView) ((ViewGroup) accounts.getChildAt(0)).getChildAt(1)).getText().toString());
		card.findViewById(R.id.rb_dealhistory).performClick();
		assertEquals(View.VISIBLE, card.findViewById(R.id.ll_dealhistory).getVisibility());
		ListView history = (ListView) card.findViewById(R.id.lv_cardhistory);
		// The deal history loads asynchronously into three entries.
		waitFor("the history", () -> history.getAdapter().getCount() == 3);

		card.findViewById(R.id.btn_unbound).performClick();
		waitFor("the unbinding", card::isFinishing);
		// A fresh card screen must list only the two cards still bound; comparing sets ignores
		// their order.
		UserCardsActivity again = Robolectric.buildActivity(UserCardsActivity.class).setup().get();
		ExpandableListView left = (ExpandableListView) again.findViewById(R.id.lv_mycard);
		waitFor("the cards still bound", () -> left.getVisibility() == View.VISIBLE && cardsIn(left).size() == 2);
		assertEquals(java.util.Set.of("88010002", "88040001"), cardsIn(left));
	}

	static java.util.Set<String> cardsIn(ExpandableListView list) {
		// Reads the adapter rather than child views, so cards in collapsed or off-screen groups
		// are counted too.
		java.util.Set<String> ids = new java.util.HashSet<>();
		for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
			for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
				ids.add(((com.rentelor.beautycn.bean.MemberCard) list.getExpandableListAdapter().getChild(g, c)).getCardId());
			}
		}
		return ids;
	}

	@Test
	public void aWrongCodeIsRefusedAndFindsNoCards() {
		askForCode();
		String code = server().userCentre().cardCodes().get("13800000001");
		long checked = requestsTo("/card/phone");
		// Uses a code sure to differ from the real one, as in the registration test.
		search(code.equals("000000") ? "111111" : "000000");
		waitFor("the refusal", () -> "验证码不正确，请重试".equals(text(activity, R.id.tv_showmsg)));
		// The wrong code is refused before any /card/phone request, and the card list stays
		// hidden.
		assertEquals(checked, requestsTo("/card/phone"));
		assertTrue(activity.findViewById(R.id.lv_mycard).getVisibility() != View.VISIBLE);
	}
}
