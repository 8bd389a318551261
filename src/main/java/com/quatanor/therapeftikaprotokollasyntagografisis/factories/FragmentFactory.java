/*
 * Maps a FragmentTypes value to a newly created fragment plus the settings a caller needs to show
 * it, and returns them together in a string-keyed map. The fragment, the title and the two flags
 * start with defaults, and each case of the switch overwrites only the values it changes. As a
 * result, any constant without a case, FirstFragment among them, yields a FirstFragment with the
 * default title, showHome true and showClose false. Callers read the entries by the keys fragment,
 * title, showHome and showClose and must cast them back; the flags arrive as boxed Boolean values.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.factories;

import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.ArticleFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.BaseFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.BlogFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.DiseaseInfoFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.FirstFragment;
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
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.InfoFragment;

import java.util.HashMap;

public class FragmentFactory {

    /**
     * Every call builds a new fragment instance, so nothing is shared between calls; a null
     * argument throws a NullPointerException when the switch reads the enum.
     */
    public HashMap<String, Object> createFragment(FragmentTypes fragmentType) {
        BaseFragment fragment = new FirstFragment();
        String title = "ΘΠΣ";
        boolean showHome = true, showClose = false;
        // The cases fall into three groups: Index0, Index1List, Info, Blog and Article only turn
        // showHome off; DiseaseInfo, Index1General, Index1Clinical and Index1Icd10 turn showHome
        // off and showClose on; Index1Details and Index2 through Index5 change only the fragment
        // and the title.
        switch (fragmentType) {
            case Index0Fragment:
                fragment = new Index0Fragment();
                title = "Θεραπευτικά Πρωτόκολλα";
                showHome = false;
                break;

            case DiseaseInfoFragment:
                fragment = new DiseaseInfoFragment();
                title = "Θεραπευτικά Πρωτόκολλα";
                showHome = false;
                showClose = true;
                break;

            case Index1ListFragment:
                fragment = new Index1ListFragment();
                title = "Αναλυτική Προβολή ΘΠΣ";
                showHome = false;
                break;

            case Index1DetailsFragment:
                fragment = new Index1DetailsFragment();
                title = "Αναλυτική Προβολή ΘΠΣ";
                break;

            case Index1GeneralFragment:
                fragment = new Index1GeneralFragment();
                title = "Γενικές Οδηγίες ΘΠΣ";
                showHome = false;
                showClose = true;
                break;

            case Index1ClinicalFragment:
                fragment = new Index1ClinicalFragment();
                title = "Κλινικές Οδηγίες ΘΠΣ";
                showHome = false;
                showClose = true;
                break;

            case Index1Icd10Fragment:
                fragment = new Index1Icd10Fragment();
                title = "Κωδικοί ICD-10";
                showHome = false;
                showClose = true;
                break;

            case Index2Fragment:
                fragment = new Index2Fragment();
                title = "Βήματα Αγωγής";
                break;

            case Index3Fragment:
                fragment = new Index3Fragment();
                title = "Υποσυνθήκες Βήματος";
                break;

            case Index4Fragment:
                fragment = new Index4Fragment();
                title = "Δραστικές Ουσίες";
                break;

            case Index5Fragment:
                fragment = new Index5Fragment();
                title = "Προβολή Φαρμάκων";
                break;

            case InfoFragment:
                fragment = new InfoFragment();
                title = "Πληροφορίες";
                showHome = false;
                break;

            case BlogFragment:
                fragment = new BlogFragment();
                title = "Ανακοινώσεις";
                showHome = false;
                break;

            case ArticleFragment:
                fragment = new ArticleFragment();
                title = "Ανακοινώσεις";
                showHome = false;
                break;
        }
        // The map is filled after the switch, so every key is present whichever branch ran. For
        // example, Index2Fragment yields a new Index2Fragment, its own title string, showHome true
        // and showClose false, because that case leaves both flags at their defaults.
        HashMap<String, Object> datapack = new HashMap<>();
        datapack.put("fragment", fragment);
        datapack.put("title", title);
        datapack.put("showHome", showHome);
        datapack.put("showClose", showClose);

        return datapack;
    }
}
