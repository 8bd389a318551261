/*
 * Robolectric tests that walk the app's screens from the category list down to the drug list,
 * tapping rows and buttons and pressing back, and check each screen's fragment class, title, texts
 * and argument bundle. The private helpers chain: diseases() calls categories(), details() calls
 * diseases(), and so on down to substances(), so every helper begins again at startMain and
 * replays the whole walk before it hands back its screen's list. The activity field main and the
 * answerWith calls come from AppTestBase; an answerWith call must come before the tap whose
 * request it is meant to affect.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.DiseaseInfoFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index0Fragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index1ClinicalFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index1DetailsFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index1GeneralFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index1Icd10Fragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index1ListFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index2Fragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index3Fragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index4Fragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index5Fragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index1Pojo;

import com.quatanor.therapeftikaprotokollasyntagografisis.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The protocol screens, walked down from the categories as a user does.
 */
public class ProtocolsTest extends AppTestBase {

    /**
     * One RecyclerView id serves the disease, step, substep and substance lists, since the tests
     * below find all four screens (Index1ListFragment, Index2Fragment, Index3Fragment,
     * Index4Fragment) through it.
     */
    private static final int LIST = R.id.recyclerViewIndex1list;

    /**
     * Starts the activity afresh, so each walk below begins with a new activity and not with the
     * screen a previous walk left.
     */
    private RecyclerView categories() throws InterruptedException {
        startMain();
        return rows(R.id.recyclerViewIndex0, 2);
    }

    /**
     * Row 0 of the categories is diabetes, whose diseases the later assertions expect: DM2 first,
     * then DM1.
     */
    private RecyclerView diseases() throws InterruptedException {
        tapRow(categories(), 0);
        return rows(LIST, 2);
    }

    private void details() throws InterruptedException {
        tapRow(diseases(), 0);
        shown();
    }

    /**
     * Unlike the other levels, the steps are reached through a button on the details screen, not
     * through a list row.
     */
    private RecyclerView steps() throws InterruptedException {
        details();
        view(R.id.buttonTreatmentSteps).performClick();
        return rows(LIST, 2);
    }

    private RecyclerView substeps() throws InterruptedException {
        tapRow(steps(), 0);
        return rows(LIST, 2);
    }

    private RecyclerView substances() throws InterruptedException {
        tapRow(substeps(), 0);
        return rows(LIST, 2);
    }

    /**
     * Trimmed, so the expected strings need not match the whitespace around the shown text.
     */
    private String text(int id) {
        return ((TextView) view(id)).getText().toString().trim();
    }

    /**
     * Goes through the activity's own back handling, which decides which screen comes back.
     */
    private void back() {
        main.onBackPressed();
    }

    /**
     * The details screen of the first disease of the first category; several tests expect to land
     * here after leaving a sub-screen.
     */
    private void assertDetailsOfFirstDisease() {
        assertTrue(shown() instanceof Index1DetailsFragment);
        assertEquals("Σακχαρώδης διαβήτης τύπου 2", text(R.id.textViewIndex1Title));
    }

    /**
     * Lets the loop in the first test call steps, substeps and substances in turn; each call
     * replays the walk from the start.
     */
    private interface Walk {
        RecyclerView to() throws InterruptedException;
    }

    @Test
    public void answersOtherThan200HideProgressAndToast() throws Exception {
        // Each screen is reached through the stand-in; the next one then loads through a relay
        // that answers 203, as a proxy that changed the backend's answer does.
        RecyclerView categories = categories();
        // Set after the walk and before the tap, so only the request for the next screen gets the
        // 203 answer.
        answerWith(203);
        tapRow(categories, 0);
        assertNetworkError();

        // Normal answers come back before every walk, because the walk itself must load each
        // screen above the one under test.
        answerWithTheStandIn();
        details();
        answerWith(203);
        view(R.id.buttonTreatmentSteps).performClick();
        assertNetworkError();

        // Tapping row 0 of the steps loads the substeps, of the substeps the substances, and of
        // the substances the drugs, so all three further requests are checked.
        for (Walk walk : new Walk[]{this::steps, this::substeps, this::substances}) {
            answerWithTheStandIn();
            RecyclerView list = walk.to();
            answerWith(203);
            tapRow(list, 0);
            assertNetworkError();
        }
    }

    /**
     * The activity is only created and started at first, so the progress bar can be checked before
     * resume; the list and title are checked after resume and visible.
     */
    @Test
    public void categoriesLoadWithProgressBar() throws InterruptedException {
        // The request goes out as the first screen starts; the bar shows until the answer.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        main = controller.get();
        assertTrue(shows(R.id.progressBar));
        controller.resume().visible();
        RecyclerView list = rows(R.id.recyclerViewIndex0, 2);
        assertEquals(Arrays.asList("Σακχαρώδης Διαβήτης", "Αρτηριακή Υπέρταση"), texts(list, R.id.textViewName));
        assertEquals("Θεραπευτικά Πρωτόκολλα", title());
        assertFalse(shows(R.id.progressBar));
    }

    @Test
    public void categoryInfoOpensAndCloses() throws InterruptedException {
        RecyclerView list = categories();
        // Only the info button of row 1 (hypertension) is clicked, not the row, so the info screen
        // opens instead of the disease list.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.infoButton).performClick();
        assertTrue(shown() instanceof DiseaseInfoFragment);
        assertEquals("Πρωτόκολλα για την αρτηριακή υπέρταση.", text(R.id.textViewComments));
        assertTrue(shows(R.id.closeButton));

        // The close button is looked up on the activity, and after closing it must no longer be
        // shown.
        main.findViewById(R.id.closeButton).performClick();
        assertTrue(shown() instanceof Index0Fragment);
        assertFalse(shows(R.id.closeButton));
        // This time the info screen of row 0 (diabetes) is closed with back instead of the close
        // button, so both ways out are covered.
        rows(R.id.recyclerViewIndex0, 2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.infoButton).performClick();
        assertEquals("Πρωτόκολλα για τον σακχαρώδη διαβήτη.", text(R.id.textViewComments));
        back();
        assertTrue(shown() instanceof Index0Fragment);
    }

    @Test
    public void categoryListsOnlyItsDiseases() throws InterruptedException {
        // Row 1 is hypertension; the expected codes HT1 and HT2 show that no diabetes disease
        // leaks into its list.
        tapRow(categories(), 1);
        RecyclerView list = rows(LIST, 2);
        assertTrue(shown() instanceof Index1ListFragment);
        assertEquals("Αναλυτική Προβολή ΘΠΣ", title());
        assertEquals(Arrays.asList("HT1", "HT2"), texts(list, R.id.textViewIndex1ListCode));
        assertEquals(Arrays.asList("Ιδιοπαθής υπέρταση", "Υπερτασική καρδιοπάθεια"), texts(list, R.id.textViewIndex1ListTitle));
        // Back leads to the categories again, and their two rows must load once more.
        back();
        assertTrue(shown() instanceof Index0Fragment);
        rows(R.id.recyclerViewIndex0, 2);
    }

    @Test
    public void diseaseDetailsAndBackToItsCategory() throws InterruptedException {
        details();
        assertDetailsOfFirstDisease();
        assertEquals("DM2", text(R.id.textViewIndex1Id));
        assertEquals("MDC10", text(R.id.textViewIndex1MDC));
        assertTrue(shows(R.id.homeButton));

        // The arguments checked below belong to the disease list that back brings up.
        back();
        // ITEM is dropped and ID kept, so the same category's diseases load again.
        Bundle arguments = shown().getArguments();
        assertEquals("1", arguments.getString("id"));
        assertFalse(arguments.containsKey("item"));
        // DM2 and DM1 are the diabetes diseases, so back returned to the category the disease came
        // from.
        assertEquals(Arrays.asList("DM2", "DM1"), texts(rows(LIST, 2), R.id.textViewIndex1ListCode));
    }

    @Test
    public void generalInstructionsAndBack() throws InterruptedException {
        details();
        view(R.id.buttonGeneralInstructions).performClick();
        assertTrue(shown() instanceof Index1GeneralFragment);
        assertEquals("Γενικές Οδηγίες ΘΠΣ", title());
        assertEquals("Γενικές οδηγίες: δίαιτα και άσκηση.", text(R.id.textViewComments));
        // Back from the general instructions lands on the same disease's details.
        back();
        assertDetailsOfFirstDisease();
    }

    @Test
    public void clinicalInstructionsAndClose() throws InterruptedException {
        details();
        view(R.id.buttonClinicalInstructions).performClick();
        assertTrue(shown() instanceof Index1ClinicalFragment);
        assertEquals("Κλινικές Οδηγίες ΘΠΣ", title());
        assertEquals("Κλινικές οδηγίες: στόχος HbA1c κάτω από 7%.", text(R.id.textViewComments));
        assertTrue(shows(R.id.closeButton));
        // The close button leads to the same details as back does.
        main.findViewById(R.id.closeButton).performClick();
        assertDetailsOfFirstDisease();
    }

    @Test
    public void icd10CodesFilterAndRestore() throws InterruptedException {
        details();
        view(R.id.buttonICD).performClick();
        assertTrue(shown() instanceof Index1Icd10Fragment);
        assertEquals("Κωδικοί ICD-10", title());
        int list = R.id.recyclerViewIcd10;
        assertEquals(Arrays.asList("E11.9", "E11.2", "R73.0"), texts(rows(list, 3), R.id.textViewIndexIcd10));

        SearchView search = view(R.id.searchViewIcd10);
        // The expectations show matching ignores case: lower-case "e11" keeps E11.9 and E11.2.
        search.setQuery("e11", false);
        assertEquals(Arrays.asList("E11.9", "E11.2"), texts(rows(list, 2), R.id.textViewIndexIcd10));
        // "νεφρικές" keeps only E11.2, so the text searched is not the code alone.
        search.setQuery("νεφρικές", false);
        assertEquals(Arrays.asList("E11.2"), texts(rows(list, 1), R.id.textViewIndexIcd10));
        // Upper-case "GLUCOSE" still finds R73.0, so case is ignored in that text too.
        search.setQuery("GLUCOSE", false);
        assertEquals(Arrays.asList("R73.0"), texts(rows(list, 1), R.id.textViewIndexIcd10));
        // An empty query brings back all three codes.
        search.setQuery("", false);
        rows(list, 3);

        // A filter is left active on leaving, so the check below shows whether filtering shrank
        // the disease's own list.
        search.setQuery("e11", false);
        back();
        assertDetailsOfFirstDisease();
        // Filtering left the disease's own codes whole.
        assertEquals(3, ((Index1Pojo) shown().getArguments().getSerializable("item")).getIcd10Codes().size());
    }

    @Test
    public void treatmentStepsAndBack() throws InterruptedException {
        RecyclerView list = steps();
        assertTrue(shown() instanceof Index2Fragment);
        assertEquals("Βήματα Αγωγής", title());
        assertEquals(Arrays.asList("1", "2"), texts(list, R.id.textViewStepNo));
        assertEquals(Arrays.asList("Νέα διάγνωση", "HbA1c εκτός στόχου"), texts(list, R.id.textViewEntryCondition));
        back();
        assertDetailsOfFirstDisease();
        // The details screen that back shows carries no "code" argument.
        assertFalse(shown().getArguments().containsKey("code"));
    }

    @Test
    public void subStepsOpenTheirCommentsAndBack() throws InterruptedException {
        RecyclerView list = substeps();
        assertTrue(shown() instanceof Index3Fragment);
        assertEquals("Υποσυνθήκες Βήματος", title());
        assertEquals(Arrays.asList("Φυσιολογική νεφρική λειτουργία", "Δυσανεξία στη μετφορμίνη"),
                texts(list, R.id.textViewEntryCondition));

        // getChildAt(0) is the first laid-out row, here the one holding the metformin comment.
        View row = list.getChildAt(0);
        assertEquals("Προτιμάται η μετφορμίνη.", ((TextView) row.findViewById(R.id.textViewComments)).getText().toString().trim());
        // More and less swap visibility: after more, more is gone and less visible; after less,
        // the reverse.
        row.findViewById(R.id.buttonMore).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.buttonMore).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.buttonLess).getVisibility());
        row.findViewById(R.id.buttonLess).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.buttonMore).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.buttonLess).getVisibility());

        // Back returns to the steps screen with its two steps loaded again.
        back();
        assertTrue(shown() instanceof Index2Fragment);
        rows(LIST, 2);
    }

    @Test
    public void activeSubstancesAndBack() throws InterruptedException {
        RecyclerView list = substances();
        assertTrue(shown() instanceof Index4Fragment);
        assertEquals("Δραστικές Ουσίες", title());
        assertEquals(Arrays.asList("Μετφορμίνη", "Μετφορμίνη και σιταγλιπτίνη"), texts(list, R.id.textViewIndex4ActiveSubstance));
        // Back from the substances shows the substeps with the same two conditions as before.
        back();
        assertTrue(shown() instanceof Index3Fragment);
        assertEquals(Arrays.asList("Φυσιολογική νεφρική λειτουργία", "Δυσανεξία στη μετφορμίνη"),
                texts(rows(LIST, 2), R.id.textViewEntryCondition));
    }

    @Test
    public void drugsSearchAndEmptyView() throws InterruptedException {
        tapRow(substances(), 0);
        int list = R.id.recyclerViewIndex5list;
        assertEquals(Arrays.asList("Γλυκοφάρμ 850mg δισκία", "Μετφορίν 1000mg δισκία", "Διαμέτ 500mg δισκία"),
                texts(rows(list, 3), R.id.textViewIndex5Name));
        assertTrue(shown() instanceof Index5Fragment);
        assertEquals("Προβολή Φαρμάκων", title());
        assertFalse(shows(R.id.list_empty));

        SearchView search = view(R.id.searchViewDrugs);
        // Upper-case "ΓΛΥΚΟ" matches "Γλυκοφάρμ", so the drug search ignores case for Greek
        // letters as well.
        search.setQuery("ΓΛΥΚΟ", false);
        assertEquals(Arrays.asList("Γλυκοφάρμ 850mg δισκία"), texts(rows(list, 1), R.id.textViewIndex5Name));
        // No drug matches, so the list shows zero rows and the empty view appears.
        search.setQuery("ασπιρίνη", false);
        rows(list, 0);
        assertTrue(shows(R.id.list_empty));
        // Clearing the query brings back all three drugs and hides the empty view.
        search.setQuery("", false);
        rows(list, 3);
        assertFalse(shows(R.id.list_empty));

        // Back from the drugs shows the two substances again.
        back();
        assertTrue(shown() instanceof Index4Fragment);
        rows(LIST, 2);
    }
}
