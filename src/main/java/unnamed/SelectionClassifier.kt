package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/** The selection behaviours SuggestTextSelection and VpnStatsWorker.checkConnection use. */
interface SelectionClassifier {
  fun localeList(): LocaleList?
  fun classifySelection(text: CharSequence, range: TextRange, classifier: TextClassifier)
  fun toClassification(text: CharSequence, range: TextRange, classification: TextClassification): Any?
  val mutex: Mutex
  val classificationState: MutableStateFlow<Any?>
  fun check(text: String, startTime: Long, classifier: TextClassifier)
}

object Api31Helper {
  /** Asks for the classification to come with the suggested selection. */
  @androidx.annotation.RequiresApi(31)
  fun configure(builder: TextSelection.Request.Builder) {
    builder.setIncludeTextClassification(true)
  }
}

/** SuspendingContinuation's sample and VpnStatsWorker.animate's target and frames. */
interface AnimationTarget {
  fun sample(time: Long, continuation: BaseContinuation): Any?
  fun floatValue(time: Long): Float
  fun onFrame(config: ProxyConfig, text: TextSource, value: Float)
}

interface TextSource

interface ProxyConfig

/** A suspend function's continuation. */
abstract class BaseContinuation(completion: BaseContinuation?) {
  abstract fun invokeSuspend(result: Any?): Any?
}
