/*
 * Builds a fragment whose whole view is one TextView, filled by ShareUrlUseCase with the invite
 * URL on success or the exception message on failure.
 */
package com.norritro.dfytl.business.invite

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.profile.ShareUrlUseCase
import com.norritro.dfytl.business.profile.ProfileRepository

/**
 * Shows the user's invite link, or why it could not be fetched.
 */
class InviteMoneyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(activity)
        // The view is returned empty and the callback fills it later, so callers must wait for the
        // text to appear.
        ShareUrlUseCase(ProfileRepository())(Unit) { result ->
            result.fold({ text.text = it.message }, { text.text = it.url })
        }
        return text
    }
}
