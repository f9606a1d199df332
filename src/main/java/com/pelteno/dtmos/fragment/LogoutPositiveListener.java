/*
 * Handler for the logout dialog's positive button. It calls SchoolMenuFragment.logout(), which
 * ends the host activity.
 */
package com.pelteno.dtmos.fragment;

import android.content.DialogInterface;

class LogoutPositiveListener
    implements DialogInterface.OnClickListener
{
    final SchoolMenuFragment fragment;

    LogoutPositiveListener(SchoolMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        fragment.logout();
    }
}
