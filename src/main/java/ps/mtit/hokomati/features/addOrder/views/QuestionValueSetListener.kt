/*
 * Callback receiving a question's field id and its newly set answer value.
 */
package ps.mtit.hokomati.features.addOrder.views

interface QuestionValueSetListener {
    fun onQuestionValueSet(fieldId: Int, value: String)
}
