package app.core

import androidx.recyclerview.widget.DefaultItemAnimator

/** A list's item animator whose change animations can be switched off. */
class NoChangeItemAnimator : DefaultItemAnimator()
