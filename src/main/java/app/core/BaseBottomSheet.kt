package app.core

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets that make their own content view (e.g. the attachments list). */
abstract class BaseBottomSheet : BottomSheetDialogFragment()
