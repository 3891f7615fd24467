/*
 * Fragment with two actions, dialling an emergency number and opening the incident declaration
 * screen. Each action first checks a runtime permission through ApiRequestHelper and only asks for
 * it when it is missing. The clicks arrive through DeclareIncidentFragment_ViewBinding, which
 * ButterKnife.bind creates in onCreateView, and permission results come back through
 * onRequestPermissionsResult to ApiRequestHelper.
 */
package fr.solmetra.connect.fragments.declare_incident;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import pub.devrel.easypermissions.AfterPermissionGranted;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.DeclareIncidentActivity;
import fr.solmetra.connect.activities.HomeFragmentActivity;
import fr.solmetra.connect.activities.SettingsActivity;

import app.api.ApiRequestHelper;

import app.callbacks.AppConfig;
import app.callbacks.AppUtils;
import app.ui.dashboard.DashboardViewModel;

import java.util.Objects;

public class DeclareIncidentFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; the binding throws IllegalStateException
     * if unbind runs a second time.
     */
    public Unbinder unbinder;

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment.
     */
    public DeclareIncidentFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        new ViewModelProvider(this).get(DashboardViewModel.class);

        View root = inflater.inflate(R.layout.fragment_declare_incident, container, false);
        unbinder = ButterKnife.bind(this, root);

        // Assumes the host is HomeFragmentActivity; any other host makes this cast throw
        // ClassCastException.
        if (getActivity() != null) {
            ((HomeFragmentActivity) getActivity()).setActionBarTitle("");
        }

        // Without this, onCreateOptionsMenu is not called and the settings item never appears.
        setHasOptionsMenu(true);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        if (i == R.id.settings) {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            startActivity(intent);
        }

        // Returning false lets normal menu processing continue, so the host activity still sees
        // every item, including settings.
        return false;
    }

    @OnClick()
    @AfterPermissionGranted(1080)
    public void onClickCallEmergency() {
        String[] permissions = {Manifest.permission.CALL_PHONE};
        FragmentActivity activity = getActivity();
        // Throws NullPointerException if the fragment is detached when the click arrives.
        Objects.requireNonNull(activity);
        // With CALL_PHONE granted, this dials the number held by the company record in AppConfig.
        // Without it, only the request is made, and nothing is dialled on this click.
        if (ApiRequestHelper.hasPermissions((Context) activity, permissions))
            AppUtils.call(getContext(), AppConfig.getInstance().company.getNumeroDurgence());
        else
            ApiRequestHelper.requestPermission(getActivity(), Manifest.permission.CALL_PHONE);
    }

    @AfterPermissionGranted(1080)
    @OnClick()
    public void onClickGiveAlert() {
        // A declaration from this tab starts empty: a re-broadcast's prefill must not leak into it.
        AppConfig.getInstance().preRemplis = null;
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        // The declaration screen opens only when fine location is already granted; otherwise this
        // click only requests it.
        if (ApiRequestHelper.hasPermissions((Context) activity, permissions))
            startActivity(new Intent(requireContext(), DeclareIncidentActivity.class));
        else
            ApiRequestHelper.requestPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_declare_action_bar_menu, menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands every result to ApiRequestHelper, together with this fragment, so its permission
        // handling can act on the grant or denial.
        ApiRequestHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
