package com.norritro.dfytl.helper

import com.dreamlin.base.ui.NoBindActivity
import com.norritro.dfytl.business.invite.InviteMoneyFragment

// Opens the invite-money page, but only while the activity is still alive.
object EvenPageBus {
    fun goInviteMoneyFragment(activity: NoBindActivity?) {
        // Null, destroyed or finishing activities are skipped silently, so navigation never
        // targets a dead screen.
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        val fragmentName = InviteMoneyFragment::class.java.name
        activity.navigateFragment(fragmentName, { InviteMoneyFragment() })
    }
}
