package com.velvotro.serviceProvider;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A service provider's details (extra "sp_id"). Smallest form, so that the notification list can open it; the
 * services part owns the full screen.
 */
public class ServiceProviderMoreDetailActivity extends AppCompatActivity {
}
