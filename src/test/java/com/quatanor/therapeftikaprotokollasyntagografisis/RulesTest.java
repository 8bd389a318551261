/*
 * Robolectric unit tests of single parts without walking the screens: the URLs and bodies that
 * request classes build, parsers given bodies that lack their key or are not JSON, the drug
 * filter, a recycled substep row and the empty view of RecyclerEmptySupportView. Objects are built
 * directly; the requests get a Messenger on the main looper, and the adapters and views get the
 * Robolectric application as context.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis;

import android.os.Handler;
import android.os.Messenger;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.NetworkResponse;
import com.quatanor.therapeftikaprotokollasyntagografisis.adapters.Index3Adapter;
import com.quatanor.therapeftikaprotokollasyntagografisis.adapters.Index5Adapter;
import com.quatanor.therapeftikaprotokollasyntagografisis.parsers.Index0Parser;
import com.quatanor.therapeftikaprotokollasyntagografisis.parsers.InfoParser;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index3Pojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index5Pojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.requests.GetIndex0Request;
import com.quatanor.therapeftikaprotokollasyntagografisis.requests.GetIndex1Request;
import com.quatanor.therapeftikaprotokollasyntagografisis.requests.GetInfoRequest;
import com.quatanor.therapeftikaprotokollasyntagografisis.widgets.RecyclerEmptySupportView;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * The rules that the screens rest on: request URLs, parsing, the drug filter, the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The base that every expected request URL below begins with.
     */
    private static final String API = "http://www.backend.example/api/v1/";

    @Test
    public void getCarriesEncodedParametersInTheQueryAndPostInTheBody() throws Exception {
        // The requests are only built and inspected, never sent; the Messenger just satisfies
        // their constructors.
        Messenger messenger = new Messenger(new Handler(getMainLooper()));
        Map<String, String> params = new HashMap<>();
        params.put("tps_cat_id", "7");
        // Greek letters, a slash and a space together test the encoding: Α (U+0391) is CE 91 in
        // UTF-8, giving %CE%91, the slash becomes %2F and the space +.
        params.put("code", "Α/Β 1");

        // Compared as sets, because a HashMap fixes no order, so the pairs may come in any order
        // in the query or body.
        Set<String> encoded = new HashSet<>(Arrays.asList("tps_cat_id=7", "code=%CE%91%2F%CE%92+1"));

        // Splitting on '?' gives the base URL in url[0] and the query in url[1].
        String[] url = new GetIndex1Request(params, messenger).getUrl().split("\\?");
        assertEquals(API + "index1.php", url[0]);
        // The -1 limit keeps trailing empty pieces, so a stray '&' at the end would add an empty
        // string and fail the set comparison.
        assertEquals(encoded, new HashSet<>(Arrays.asList(url[1].split("&", -1))));

        // GetIndex0Request carries the same parameters in its body, so its URL has no query part.
        GetIndex0Request post = new GetIndex0Request(params, messenger);
        assertEquals(API + "index0.php", post.getUrl());
        assertEquals(encoded, new HashSet<>(Arrays.asList(new String(post.getBody(), StandardCharsets.UTF_8).split("&"))));
        // The info request takes no parameters, so its URL is the bare endpoint.
        assertEquals(API + "info.php", new GetInfoRequest(messenger).getUrl());
    }

    @Test
    public void parsersRejectBodiesWithoutTheirData() {
        // Valid JSON lacking the expected key must give JSONException from both parsers.
        NetworkResponse noKey = new NetworkResponse("{\"other\": []}".getBytes(StandardCharsets.UTF_8));
        assertThrows(JSONException.class, () -> new Index0Parser().parseResponse(noKey));
        assertThrows(JSONException.class, () -> new InfoParser().parseResponse(noKey));

        NetworkResponse notJson = new NetworkResponse("<html>Bad gateway</html>".getBytes(StandardCharsets.UTF_8));
        // For a body that is not JSON, and for a null response, any exception type passes.
        assertThrows(Exception.class, () -> new Index0Parser().parseResponse(notJson));
        assertThrows(Exception.class, () -> new Index0Parser().parseResponse(null));
    }

    @Test
    public void drugFilterWithoutLoadedDrugsKeepsTheList() {
        Index5Pojo drug = new Index5Pojo();
        drug.setName("Γλυκοφάρμ");
        ArrayList<Index5Pojo> drugs = new ArrayList<>(Arrays.asList(drug));
        // "xyz" matches nothing, yet the list handed to the constructor must keep its one drug.
        new Index5Adapter(drugs).filter("xyz");
        assertEquals(1, drugs.size());
    }

    @Test
    public void recycledSubStepRowShowsNoTextOfTheRowBefore() {
        Index3Pojo first = new Index3Pojo();
        first.setEntryCondition("Φυσιολογική νεφρική λειτουργία");
        first.setComments("Προτιμάται η μετφορμίνη.");
        Index3Pojo second = new Index3Pojo();
        second.setEntryCondition("Δυσανεξία στη μετφορμίνη");
        Index3Adapter adapter = new Index3Adapter(new ArrayList<>(Arrays.asList(first, second)));
        // The FrameLayout is only a parent to inflate into; view type 0 is passed.
        Index3Adapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // One holder bound to row 0 and then row 1, as a recycled row is; row 1 has no comments
        // set, so its comment text must be empty and not row 0's.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("Δυσανεξία στη μετφορμίνη", row.name.getText().toString());
        assertEquals("", row.comments.getText().toString());
    }

    @Test
    public void emptyViewFollowsTheAdapter() {
        RecyclerEmptySupportView list = new RecyclerEmptySupportView(RuntimeEnvironment.getApplication(), null);
        View empty = new View(RuntimeEnvironment.getApplication());
        list.setEmptyView(empty);
        // Before any adapter is set, the empty view is already shown.
        assertEquals(View.VISIBLE, empty.getVisibility());

        ArrayList<Index5Pojo> drugs = new ArrayList<>();
        Index5Adapter adapter = new Index5Adapter(drugs);
        list.setAdapter(adapter);
        // An adapter over an empty list keeps the empty view shown.
        assertEquals(View.VISIBLE, empty.getVisibility());
        drugs.add(new Index5Pojo());
        // Only after the insert is announced does the empty view hide.
        adapter.notifyItemInserted(0);
        assertEquals(View.GONE, empty.getVisibility());
        drugs.clear();
        // Clearing the list and announcing the removal shows the empty view again.
        adapter.notifyItemRemoved(0);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
