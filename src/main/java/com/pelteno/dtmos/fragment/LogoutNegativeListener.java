/*
 * Handler for the logout dialog's negative button. Its onClick does nothing, so the button only
 * closes the dialog.
 */
package com.pelteno.dtmos.fragment;

import android.content.DialogInterface;

class LogoutNegativeListener
    implements DialogInterface.OnClickListener
{
    final SchoolMenuFragment fragment;

    LogoutNegativeListener(SchoolMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
