/*
 * Asks a platform TextClassifier to adjust a selection and returns the suggested range. It also
 * makes sure that range gets classified. On API 31 and later, a classification that comes with the
 * suggestion is converted and written to options.classificationState under options.mutex.
 * Otherwise options.classifySelection classifies the range in a separate step.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

class SuggestTextSelection(
    private val text: CharSequence,
    private val range: TextRange,
    private val options: SelectionClassifier
) {
    suspend fun invoke(classifier: TextClassifier): TextRange {
        val start = range.start
        val end = range.end
        val request = TextSelection.Request.Builder(this.text, start, end)
                .setDefaultLocales(this.options.localeList())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Api31Helper.configure(request)
        }

        val result = classifier.suggestSelection(request.build())
        val startIndex = result.selectionStartIndex
        val endIndex = result.selectionEndIndex
        // The classifier's indices are used as they are, so the result may be wider or narrower
        // than range.
        val suggested = TextRange(startIndex, endIndex)

        // From API 31 the suggestion may already carry a classification.
        val classification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) result.textClassification else null

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || classification == null) {
            this.options.classifySelection(this.text, suggested, classifier)
            return suggested
        }

        val classificationResult = this.options.toClassification(this.text, suggested, classification)

        val mutex = this.options.mutex

        // Writers that share this mutex are serialized. The finally block releases the lock even
        // if the state write throws.
        mutex.lock()
        try {
            val stateFlow = this.options.classificationState
            stateFlow.value = classificationResult
        } finally {
            mutex.unlock()
        }

        return suggested
    }
}
