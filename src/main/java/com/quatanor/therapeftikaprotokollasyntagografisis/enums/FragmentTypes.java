/*
 * Names each screen the app can build; FragmentFactory switches on these constants to choose the
 * fragment, its title and its showHome and showClose flags.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.enums;

public enum FragmentTypes {
    FirstFragment,
    Index0Fragment,
    DiseaseInfoFragment,
    Index1ListFragment, Index1DetailsFragment, Index1GeneralFragment, Index1ClinicalFragment, Index1Icd10Fragment,
    Index2Fragment,
    Index3Fragment,
    Index4Fragment,
    Index5Fragment,
    InfoFragment,
    BlogFragment, ArticleFragment
}
