/*
 * Covers the visiting-card screen reached from the tools list. openCard navigates there and waits
 * until the card fragment shows the seeded name, and both tests start from it. One test edits the
 * card, meeting the empty-name and short-phone refusals in that order. It then submits valid
 * fields, checks the posted body and the success toast, and waits for the shown card to reflect
 * the new name. The other checks that the fragment sits below the top bar and that going to the
 * studio starts NewStudioSettingActivity while finishing the card screen. cardFragment locates the
 * fragment by type in the activity's fragment manager.
 */
package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.databinding.FtVisitingCardBinding;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.ui.tools.activity.EditVisitingCardActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;
import com.zenvonor.niuji.ui.tools.activity.VisitingCardActivity;
import com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Visiting card: shown from the tools page; edited with the form, which refuses a card without a
 * name or with a short phone number, and the saved card is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitingCardTest extends ToolsTestBase {

    /** The tools page's 名片 entry opens the card screen, which shows the adviser's card. */
    private VisitingCardActivity openCard() throws Exception {
        ToolsActivity tools = open(new Intent(app, ToolsActivity.class));
        RecyclerView toolList = tools.findViewById(R.id.rv_tools);
        waitUntil("tools", () -> count(toolList) > 0);
        clickInList(toolList, "名片");
        VisitingCardActivity card = follow(tools);
        // The binding is taken once; the same fragment instance later shows the refreshed card.
        FtVisitingCardBinding shown = cardFragment(card).getBinding();
        // The card content loads asynchronously, so the wait looks for the seeded name inside the
        // card container rather than checking visibility.
        waitUntil("card", () -> findText(shown.flCardContainer, "示例投顾") != null);
        return card;
    }

    @Test
    public void cardIsShownAndEdited() throws Exception {
        VisitingCardActivity card = openCard();
        FtVisitingCardBinding shown = cardFragment(card).getBinding();
        assertEquals(View.VISIBLE, shown.groupVisitingCard.getVisibility());

        pause();
        click(shown.btnEditCard);
        EditVisitingCardActivity edit = follow(card);
        // The form is prefilled from the current card, so the seeded name appearing means loading
        // has finished.
        waitUntil("form", () -> "示例投顾".equals(edit.getBinding().edtName.getText().toString()));

        edit.getBinding().edtName.setText("");
        pause();
        click(edit.getBinding().tvSubmit);
        // With the name empty, the name toast is the one expected, before any phone check result
        // is seen.
        assertEquals("请输入姓名", latestToast());

        edit.getBinding().edtName.setText("李四");
        // Seven digits, against the eleven of the accepted number below, so the phone check must
        // refuse it.
        edit.getBinding().edtPhone.setText("1380000");
        pause();
        click(edit.getBinding().tvSubmit);
        assertEquals("请输入正确的手机号", latestToast());

        edit.getBinding().edtPhone.setText("13912345678");
        edit.getBinding().edtPosition.setText("高级投资顾问");
        pause();
        click(edit.getBinding().tvSubmit);
        // posted ignores the seeded entry at this path, so the body read here is the one this
        // submit wrote.
        JsonObject sent = posted("api/general/business-cards");
        assertEquals("李四", sent.get("name").getAsString());
        // The body uses snake_case keys, so phone_number, not the form's field name.
        assertEquals("13912345678", sent.get("phone_number").getAsString());
        assertEquals("高级投资顾问", sent.get("position").getAsString());
        waitToast("编辑成功");
        // the card page shows the saved card
        waitUntil("saved card", () -> findText(shown.flCardContainer, "李四") != null);
    }

    @Test
    public void goingToTheStudioClosesTheCardBelowItsTopBar() throws Exception {
        VisitingCardActivity card = openCard();
        int[] bar = new int[2];
        int[] shown = new int[2];
        card.getBinding().topBar.getLocationInWindow(bar);
        cardFragment(card).requireView().getLocationInWindow(shown);
        // Compares window y positions: with the bar at y=0 and height 100, the fragment's top must
        // be at y>=100.
        assertTrue("the card covers the top bar", shown[1] >= bar[1] + card.getBinding().topBar.getHeight());

        click(cardFragment(card).getBinding().tvGoStudio);
        // assertStarted compares the started intent's component class name with the expected
        // activity.
        assertStarted(NewStudioSettingActivity.class, nextStarted(card));
        // isFinishing is true once finish() was called, even before the activity is destroyed.
        assertTrue("the card screen stayed open", card.isFinishing());
    }

    /**
     * Scans the attached fragments for the first VisitingCardFt and throws instead of returning
     * null, so a missing fragment fails with a clear message.
     */
    private static VisitingCardFt cardFragment(VisitingCardActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VisitingCardFt) {
                return (VisitingCardFt) f;
            }
        }
        throw new AssertionError("no card fragment");
    }
}
