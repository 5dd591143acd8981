/*
 * Builds a vertical Android form at runtime from an EForm. It adds a header with service details
 * and optional urgency and copy-count pickers, then one titled input view per question, chosen by
 * question type and data type, with headers, hints and links in between. Each answerable question
 * view reports its value through a callback that stores it in questionsMap and then re-evaluates
 * which dependent questions and titles are shown. setOrder and urgencyList must be set before
 * setEForm, because both are read only while the form is built. validationEForm later walks the
 * child views, collects answers and passes the result to onFormValidationListener.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.helpers.getMinistryService
import app.util.AppUtils
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.EForm
import ps.mtit.hokomati.features.addOrder.QuestionDataType
import ps.mtit.hokomati.features.addOrder.QuestionObject
import ps.mtit.hokomati.features.addOrder.QuestionType
import ps.mtit.hokomati.features.addOrder.RequestFormData
import ps.mtit.hokomati.features.addOrder.Urgency
import ps.mtit.hokomati.features.addOrder.interfaces.OnFormValidationListener
import ps.mtit.hokomati.features.addOrder.interfaces.OnQuestionViewListener
import ps.mtit.hokomati.features.main.myOrders.Order
import kotlin.Pair

class EFormView : LinearLayout {

    /**
     * Set only by setOrder and never cleared, so after an order is given every later setEForm
     * builds the header from that order and re-runs showData on the recorded question views.
     */
    private var isEditState = false
    var onFormValidationListener: OnFormValidationListener? = null
    private var onQuestionViewListener: OnQuestionViewListener? = null
    /**
     * One shared params object (full width, content height) is passed to every added child except
     * spacers, which build their own params with a fixed height.
     */
    private val layoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
    )
    /**
     * Read by addUrgencyView while the header is built, so it must be assigned before setEForm;
     * later changes do not reach an existing urgency picker.
     */
    var urgencyList: ArrayList<Urgency> = arrayListOf()
    /**
     * Replaced by the answers collected in each validationEForm run and returned by getFormData;
     * stays empty until the first run.
     */
    var eFormData: ArrayList<RequestFormData> = arrayListOf()
    /**
     * Maps a question id to its view and latest answer. The answer starts as "" (or the current
     * text for single-line fields) and is overwritten by the view's value callback, and
     * checkFieldValueDependencies reads these answers. Table, urgency and copy-count views are
     * never entered here.
     */
    private val questionsMap: MutableMap<Int, Pair<BaseQuestionView, String>> = mutableMapOf()
    /**
     * Maps a question id to its title view so dependency checks can hide or show a title together
     * with its question. addFormHeader writes keys 0 and 1 for the urgency and copy-count titles.
     */
    private val questionsTitlesMap: MutableMap<Int, View> = mutableMapOf()
    private val questionsValuesListenersMap: MutableMap<Int, QuestionValueSetListener> =
        mutableMapOf()

    /**
     * Maps a dependent question id to its conditions; each EFormDependency pairs the controlling
     * field id with the value that field must hold for the question to be shown.
     */
    private val dependenciesMap: MutableMap<Int, List<EFormDependency>> = mutableMapOf()

    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Holds the order given to setOrder; the empty default is read only when isEditState is true,
     * which setOrder sets at the same moment.
     */
    private var orderForEdit: Order = Order()


    /**
     * No value callback is attached here, so the stored answer for an attachment question stays
     * the empty string.
     */
    private fun addAttachmentView(questionObject: QuestionObject) {
        val attachmentQuestionView = AttachmentQuestionView(context)
        attachmentQuestionView.setQuestionObjectData(questionObject)
        attachmentQuestionView.onQuestionViewListener = onQuestionViewListener
        attachmentQuestionView.showData()
        questionsMap[questionObject.question.id] = Pair(attachmentQuestionView, "")
        addView(attachmentQuestionView, layoutParams)
    }

    private fun addCheckBox(questionObject: QuestionObject) {

        // Registers the condition under this question's own id so checkFieldValueDependencies can
        // toggle this question when its controlling field changes.
        if (questionObject.question.hasDependency) {
            val eFormDependencyList = arrayListOf(
                EFormDependency(
                    questionObject.question.dependencyFieldId,
                    questionObject.question.dependencyFieldValue
                )
            )
            dependenciesMap[questionObject.question.id] = eFormDependencyList
        }



        val questionView = CheckBoxQuestionView(context)
        questionView.setQuestionObjectData(questionObject)
        questionView.onQuestionViewListener = onQuestionViewListener
        // The answer is stored before the check runs, because the check's second pass reads stored
        // answers from questionsMap; swapping the two calls would evaluate dependents against the
        // previous value.
        questionView.questionValueSetListener = object : QuestionValueSetListener {
            override fun onQuestionValueSet(fieldId: Int, value: String) {
                questionsMap[questionObject.question.id] = Pair(questionView, value)
                checkFieldValueDependencies(fieldId, value)
            }
        }
        questionView.showData()
        // Initial empty answer; the callback replaces it on each change.
        questionsMap[questionObject.question.id] = Pair(questionView, "")
        addView(questionView, layoutParams)
    }

    /**
     * Table views get no questionsMap entry, so they take no part in dependency checks and are not
     * redrawn in edit state.
     */
    private fun addDataTableView(questionObject: QuestionObject) {
        val dataTableQuestionView = DataTableQuestionView(context)
        dataTableQuestionView.setQuestionObjectData(questionObject)
        dataTableQuestionView.onQuestionViewListener = onQuestionViewListener
        dataTableQuestionView.showData()
        addView(dataTableQuestionView, layoutParams)
    }

    /**
     * Follows the same steps as the check box: register the condition, attach the storing
     * callback, then record an empty answer.
     */
    private fun addDateView(questionObject: QuestionObject) {
        if (questionObject.question.hasDependency) {
            val eFormDependencyList = arrayListOf(
                EFormDependency(
                    questionObject.question.dependencyFieldId,
                    questionObject.question.dependencyFieldValue
                )
            )
            dependenciesMap[questionObject.question.id] = eFormDependencyList
        }
        val questionView = DateQuestionView(context)
        questionView.setQuestionObjectData(questionObject)
        questionView.onQuestionViewListener = onQuestionViewListener
        questionView.questionValueSetListener = object : QuestionValueSetListener {
            override fun onQuestionValueSet(fieldId: Int, value: String) {
                questionsMap[questionObject.question.id] = Pair(questionView, value)
                checkFieldValueDependencies(fieldId, value)
            }
        }
        questionView.showData()
        questionsMap[questionObject.question.id] = Pair(questionView, "")
        addView(questionView, layoutParams)


    }

    /**
     * Here the view is added and mapped before showData runs, so any value the callback stores
     * during showData is not overwritten by the empty entry. Keep this order if the drop-down
     * reports its initial selection that way.
     */
    private fun addDropDownView(questionObject: QuestionObject) {

        if (questionObject.question.hasDependency) {
            val eFormDependencyList = arrayListOf(
                EFormDependency(
                    questionObject.question.dependencyFieldId,
                    questionObject.question.dependencyFieldValue
                )
            )
            dependenciesMap[questionObject.question.id] = eFormDependencyList
        }

        val questionView = DropDownQuestionView(context)
        questionView.setQuestionObjectData(questionObject)
        questionView.onQuestionViewListener = onQuestionViewListener
        questionView.questionValueSetListener = object : QuestionValueSetListener {
            override fun onQuestionValueSet(fieldId: Int, value: String) {
                questionsMap[questionObject.question.id] = Pair(questionView, value)
                checkFieldValueDependencies(fieldId, value)
            }
        }

        addView(questionView, layoutParams)
        questionsMap[questionObject.question.id] = Pair(questionView, "")
        questionView.showData()
    }

    /**
     * Header lines come from getMinistryService, except that in edit state the fee and currency
     * come from the order. The fee line is omitted when the price is exactly 0.0, so a free
     * service shows only its name and organization.
     */
    private fun addFormHeader(isEnquiryService: Boolean) {
        val ministryService = getMinistryService()

        val serviceName = ministryService.toString()
        val title = context.getString(R.string.service_name)
        addTitleTextView("$title : $serviceName")

        val organizationName = ministryService.organizationName
        val organizationTitle = context.getString(R.string.organization_name_s)
        addTitleTextView("$organizationTitle : $organizationName")

        val servicePrice =
            if (isEditState) orderForEdit.request.servicePrice else ministryService.service.serviceFees
        val currencyName =
            if (isEditState) orderForEdit.currencyName else ministryService.currencyName
        val serviceFeesTitle = context.getString(R.string.service_fees)
        if (servicePrice != 0.0) {
            addTitleTextView("$serviceFeesTitle : $servicePrice $currencyName")
        }
        // The order code line appears only in edit state and only when the code is not empty.
        if (isEditState) {
            val orderCode = orderForEdit.request.code

            val orderCodeTitle = context.getString(R.string.order_code)
            if (orderCode.isNotEmpty()) {
                addTitleTextView("$orderCodeTitle : $orderCode")
            }
        }




        // The urgency picker appears only for a non-enquiry form whose service is not a service
        // request; its title uses key 0 in questionsTitlesMap.
        if (!isEnquiryService && !ministryService.isServiceRequest()) {
            val urgencyTitle = context.getString(R.string.urgency)
            addQuestionTitleTextView(0, urgencyTitle)
            addUrgencyView()
        }
        // The copy-count picker is shown only when the service allows copies; its title uses key 1
        // in questionsTitlesMap.
        if (ministryService.service.isAllowCopies) {
            val numOfCopiesTitle = context.getString(R.string.num_of_copies_s)
            addQuestionTitleTextView(1, numOfCopiesTitle)
            addNumOfCopiesView()
        }

        addSpaceView(16.0f)
    }

    /**
     * Builds an HTML anchor from the given text and URL and shows it as small bold text.
     */
    private fun addLinkTextView(text: String, link: String) {
        val linkTextView = TextView(context)
        linkTextView.text = Html.fromHtml("<a href=\"${link}\">${text}</a>")
        linkTextView.textSize = 12f
        linkTextView.typeface = ResourcesCompat.getFont(context, R.font.font_bold)
        linkTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.black_transparent, null));
        linkTextView.textAlignment = TEXT_ALIGNMENT_VIEW_START
        linkTextView.isClickable = true
        linkTextView.movementMethod = LinkMovementMethod.getInstance()
        // The click handler opens the link with ACTION_VIEW only while the text has no selection
        // (both ends are -1). If no installed app can open the link, the ActivityNotFoundException
        // is caught and the tap does nothing.
        linkTextView.setOnClickListener {
            if (linkTextView.selectionStart == -1 && linkTextView.selectionEnd == -1) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                try {
                    ContextCompat.startActivity(
                        context,
                        intent,
                        null
                    )
                } catch (e: ActivityNotFoundException) {
                }
            }
        }


        addView(linkTextView, layoutParams)
    }

    private fun addMultipleLinesEditText(questionObject: QuestionObject) {

        if (questionObject.question.hasDependency) {
            val eFormDependencyList = arrayListOf(
                EFormDependency(
                    questionObject.question.dependencyFieldId,
                    questionObject.question.dependencyFieldValue
                )
            )
            dependenciesMap[questionObject.question.id] = eFormDependencyList
        }


        val questionView = MultiLineEditTextQuestionView(context)
        questionView.setQuestionObjectData(questionObject)
        questionView.onQuestionViewListener = onQuestionViewListener
        questionView.questionValueSetListener = object : QuestionValueSetListener {
            override fun onQuestionValueSet(fieldId: Int, value: String) {
                questionsMap[questionObject.question.id] = Pair(questionView, value)
                checkFieldValueDependencies(fieldId, value)
            }
        }
        questionView.showData()
        questionsMap[questionObject.question.id] = Pair(questionView, "")
        addView(questionView, layoutParams)


    }

    /**
     * Starts at zero copies; in edit state the order's number of copies replaces it before
     * showData draws it.
     */
    private fun addNumOfCopiesView() {
        val numCopiesQuestionView = NumCopiesQuestionView(context)
        numCopiesQuestionView.numOfCopies = 0
        numCopiesQuestionView.onQuestionViewListener = onQuestionViewListener
        if (isEditState) {
            numCopiesQuestionView.numOfCopies = orderForEdit.request.numberOfCopy
        }
        numCopiesQuestionView.showData()
        addView(numCopiesQuestionView, layoutParams)
    }

    /**
     *  add popup list
     * **/
    private fun addPopupView(questionObject: QuestionObject) {
        // Uses the same condition registration as the other question builders, keyed by this
        // question's id.
        if (questionObject.question.hasDependency) {
            val eFormDependencyList = arrayListOf(
                EFormDependency(
                    questionObject.question.dependencyFieldId,
                    questionObject.question.dependencyFieldValue
                )
            )
            dependenciesMap[questionObject.question.id] = eFormDependencyList
        }
        val questionView = PopUpQuestionView(context)
        questionView.setQuestionObjectData(questionObject)
        questionView.onQuestionViewListener = onQuestionViewListener
        // Like the drop-down, the popup is added and mapped before showData runs, so a value
        // stored by the callback during showData is kept.
        addView(questionView, layoutParams)

        questionView.questionValueSetListener = object : QuestionValueSetListener {
            override fun onQuestionValueSet(fieldId: Int, value: String) {
                questionsMap[questionObject.question.id] = Pair(questionView, value)
                checkFieldValueDependencies(fieldId, value)
            }
        }

        questionsMap[questionObject.question.id] = Pair(questionView, "")
        questionView.showData()
    }

    /**
     * Title views are stored by question id so dependency checks can hide them along with their
     * question; a repeated id replaces the earlier entry.
     */
    private fun addQuestionTitleTextView(questionId: Int, text: String) {
        val questionNameTextView = TextView(context)
        questionNameTextView.text = text
        questionNameTextView.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.black,
                null
            )
        )
        questionNameTextView.textSize = 14f
        questionNameTextView.typeface = ResourcesCompat.getFont(context, R.font.font_regular)
        // Gives 4dp of top padding and 8dp of bottom padding, converted to pixels.
        val dPadding = AppUtils.dpToPx(context, 4f)
        questionNameTextView.setPadding(0, dPadding, 0, dPadding * 2)
        questionNameTextView.textAlignment = TEXT_ALIGNMENT_VIEW_START
        addView(questionNameTextView, layoutParams)

        questionsTitlesMap[questionId] = questionNameTextView
    }

    private fun addRadioButton(questionObject: QuestionObject) {

        if (questionObject.question.hasDependency) {
            val eFormDependencyList = arrayListOf(
                EFormDependency(
                    questionObject.question.dependencyFieldId,
                    questionObject.question.dependencyFieldValue
                )
            )
            dependenciesMap[questionObject.question.id] = eFormDependencyList
        }

        val questionView = RadioButtonQuestionView(context)
        questionView.setQuestionObjectData(questionObject)
        questionView.onQuestionViewListener = onQuestionViewListener
        questionView.questionValueSetListener = object : QuestionValueSetListener {
            override fun onQuestionValueSet(fieldId: Int, value: String) {
                questionsMap[questionObject.question.id] = Pair(questionView, value)
                checkFieldValueDependencies(fieldId, value)
            }
        }
        questionView.showData()
        questionsMap[questionObject.question.id] = Pair(questionView, "")
        addView(questionView, layoutParams)
    }

    /**
     * Decimal questions use the same EditTextQuestionView as single-line and integer questions;
     * only the setup call differs, and here it runs after showData.
     */
    private fun addSingleDecimalEditText(questionObject: QuestionObject) {

        if (questionObject.question.hasDependency) {
            val eFormDependencyList = arrayListOf(
                EFormDependency(
                    questionObject.question.dependencyFieldId,
                    questionObject.question.dependencyFieldValue
                )
            )
            dependenciesMap[questionObject.question.id] = eFormDependencyList
        }

        val questionView = EditTextQuestionView(context)
        questionView.setQuestionObjectData(questionObject)
        questionView.onQuestionViewListener = onQuestionViewListener
        questionView.questionValueSetListener = object : QuestionValueSetListener {
            override fun onQuestionValueSet(fieldId: Int, value: String) {
                questionsMap[questionObject.question.id] = Pair(questionView, value)
                checkFieldValueDependencies(fieldId, value)
            }
        }
        questionView.showData()
        questionView.setUpSingleDecimalEditText()
        questionsMap[questionObject.question.id] = Pair(questionView, "")
        addView(questionView, layoutParams)
    }

    /**
     * Single-line fields differ from the other builders: the map starts with the view's current
     * text rather than "", and dependencies are checked at once, so a pre-filled answer sets its
     * dependents' visibility during the build.
     */
    private fun addSingleEditText(questionObject: QuestionObject) {
        if (questionObject.question.hasDependency) {
            val eFormDependencyList = arrayListOf(
                EFormDependency(
                    questionObject.question.dependencyFieldId,
                    questionObject.question.dependencyFieldValue
                )
            )
            dependenciesMap[questionObject.question.id] = eFormDependencyList
        }

        val questionView = EditTextQuestionView(context)
        questionView.setQuestionObjectData(questionObject)
        questionView.onQuestionViewListener = onQuestionViewListener
        questionView.setUpSingleLineEditText()
        questionView.questionValueSetListener = object : QuestionValueSetListener {
            override fun onQuestionValueSet(fieldId: Int, value: String) {
                questionsMap[questionObject.question.id] = Pair(questionView, value)
                checkFieldValueDependencies(fieldId, value)
            }
        }
        questionView.showData()
        questionsMap[questionObject.question.id] = Pair(questionView, questionView.inputString)
        addView(questionView, layoutParams)
        // Places the cursor at the start of any pre-filled text.
        questionView.editText.setSelection(0)
        checkFieldValueDependencies(questionObject.question.id, questionView.inputString)
    }

    /**
     * Integer questions use an EditTextQuestionView that is switched to number input after
     * showData.
     */
    private fun addSingleNumberEditText(questionObject: QuestionObject) {
        if (questionObject.question.hasDependency) {
            val eFormDependencyList = arrayListOf(
                EFormDependency(
                    questionObject.question.dependencyFieldId,
                    questionObject.question.dependencyFieldValue
                )
            )
            dependenciesMap[questionObject.question.id] = eFormDependencyList
        }

        val questionView = EditTextQuestionView(context)
        questionView.setQuestionObjectData(questionObject)
        questionView.onQuestionViewListener = onQuestionViewListener
        questionView.questionValueSetListener = object : QuestionValueSetListener {
            override fun onQuestionValueSet(fieldId: Int, value: String) {
                questionsMap[questionObject.question.id] = Pair(questionView, value)
                checkFieldValueDependencies(fieldId, value)
            }
        }
        questionView.showData()
        questionView.setUpSingleNumberEditText()
        questionsMap[questionObject.question.id] = Pair(questionView, "")
        addView(questionView, layoutParams)

    }

    /**
     * Height is given in dp and converted to pixels, so 16f gives 16dp of blank space across the
     * full width.
     */
    private fun addSpaceView(height: Float) {
        val spaceView = Space(context)
        val dpMargin = AppUtils.dpToPx(context, height)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, dpMargin
        )
        addView(spaceView, params)
    }

    /**
     * Small grey text, used for hints and section descriptions.
     */
    private fun addTextView(text: String) {
        val textView = TextView(context)
        textView.text = text
        textView.textSize = 12f
        textView.typeface = ResourcesCompat.getFont(context, R.font.font_bold)
        textView.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.light_gray_opaque,
                null
            )
        )
        textView.textAlignment = TEXT_ALIGNMENT_VIEW_START
        addView(textView, layoutParams)
    }

    /**
     * Empty text adds nothing, so a blank section name or header item leaves no view behind.
     */
    private fun addTitleTextView(text: String) {
        if (text.isEmpty()) {
            return
        }
        val titleTextView = TextView(context)
        titleTextView.text = text
        titleTextView.textSize = 18f
        titleTextView.typeface = ResourcesCompat.getFont(context, R.font.font_regular)
        titleTextView.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.black,
                null
            )
        )
        titleTextView.textAlignment = TEXT_ALIGNMENT_VIEW_START
        addView(titleTextView, layoutParams)
    }

    /**
     * In edit state the selected position is the index of the first urgency whose id equals the
     * order's urgency id, or -1 if none matches. For example, ids [1, 2, 3] with order urgency 3
     * select position 2.
     */
    private fun addUrgencyView() {
        val urgencyQuestionView = UrgencyQuestionView(context)
        urgencyQuestionView.urgencyList = urgencyList
        urgencyQuestionView.onQuestionViewListener = onQuestionViewListener

        if (isEditState) {
            var index = -1
            for (i in urgencyList.indices) {
                if (urgencyList[i].id == orderForEdit.request.urgencyId) {
                    index = i
                    break
                }
            }
            urgencyQuestionView.selectedPosition = index
        }

        urgencyQuestionView.showData()
        addView(urgencyQuestionView, layoutParams)
    }


    /**
     * Runs after every stored answer change. For each dependent question it makes two passes over
     * its conditions, each setting the question and its title to VISIBLE or GONE. The second pass
     * runs last, so the answers stored in questionsMap decide the outcome, and with several
     * conditions only the last one counts.
     */
    private fun checkFieldValueDependencies(fieldId: Int, value: String) {

        for ((questionId, values) in dependenciesMap) {


            for (eFormDependency in values) {


                // The first pass compares the field that just changed with the incoming value; at
                // this point any condition naming a different field hides the question.
                if (fieldId == eFormDependency.dependencyId && eFormDependency.dependencyTargetValue == value
                ) {
                    questionsMap[questionId]?.first?.visibility = View.VISIBLE
                    questionsTitlesMap[questionId]?.visibility = View.VISIBLE
                } else {
                    questionsMap[questionId]?.first?.visibility = View.GONE
                    questionsTitlesMap[questionId]?.visibility = View.GONE

                }

            }

            // The second pass compares the stored answer of each controlling field. Example:
            // question 7 needs field 3 to be "Yes"; when field 5 changes, the first pass hides 7,
            // but if field 3 already holds "Yes" this pass shows it again. A controlling field
            // with no map entry gives null, which never equals the target, so the dependent stays
            // hidden.
            for (eFormDependency in values) {
                val question = questionsMap[eFormDependency.dependencyId]
                if (question?.second == eFormDependency.dependencyTargetValue) {
                    questionsMap[questionId]?.first?.visibility = View.VISIBLE
                    questionsTitlesMap[questionId]?.visibility = View.VISIBLE
                } else {
                    questionsMap[questionId]?.first?.visibility = View.GONE
                    questionsTitlesMap[questionId]?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only simple, table and attachment questions produce an input view; the other types add
     * nothing, although setupQuestionItem has already added their title.
     */
    private fun handleQuestionType(questionObject: QuestionObject) {
        when (questionObject.question.questionType) {
            QuestionType.TYPE_SIMPLE -> handleSimpleQuestionDateType(questionObject)
            QuestionType.TYPE_TABLE -> {
                addDataTableView(questionObject)
            }
            QuestionType.TYPE_ATTACHMENT -> addAttachmentView(questionObject)
            QuestionType.TYPE_RANKING,
            QuestionType.TYPE_MATRIX,
            QuestionType.TYPE_RATING,
            QuestionType.TYPE_RUBRIC_MATRIX,
            QuestionType.TYPE_SUB_FORM,
            QuestionType.TYPE_UNKNOWN -> {
            }
        }
    }

    private fun handleSimpleQuestionDateType(questionObject: QuestionObject) {
        when (questionObject.question.questionDataType) {
            QuestionDataType.DATA_TYPE_DROP_DOWN -> {
                // Ten or fewer options use an inline drop-down and more use a popup list, so 10
                // options give a drop-down and 11 a popup.
                if (questionObject.question.options.size <= 10) {
                    addDropDownView(questionObject)
                } else {
                    addPopupView(questionObject)
                }
            }
            QuestionDataType.DATA_TYPE_CHECK_BOX -> {
                addCheckBox(questionObject)
            }
            QuestionDataType.DATA_TYPE_MULTIPLE_CHOICE_RADIO -> addRadioButton(questionObject)
            QuestionDataType.DATA_TYPE_SINGLE_LINE -> addSingleEditText(questionObject)
            QuestionDataType.DATA_TYPE_MULTIPLE_LINES -> addMultipleLinesEditText(questionObject)
            QuestionDataType.DATA_TYPE_DATE -> addDateView(questionObject)
            QuestionDataType.DATA_TYPE_INT_NUM -> addSingleNumberEditText(questionObject)
            QuestionDataType.DATA_TYPE_DECIMAL_NUM -> addSingleDecimalEditText(
                questionObject
            )
            // These data types add no input view, so only the title is shown.
            QuestionDataType.DATA_TYPE_STAR_RATING,
            QuestionDataType.DATA_TYPE_NET_PROMOTER_SCORE,
            QuestionDataType.DATA_TYPE_SLIDER_SCALE,
            QuestionDataType.DATA_TYPE_UNKNOWN -> {
            }
        }
    }


    /**
     * Runs for every constructor, so all three set the same orientation and padding.
     */
    init {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        // Adds 16dp of side padding and no vertical padding.
        val dPadding = AppUtils.dpToPx(context, 16f)
        setPadding(dPadding, 0, dPadding, 0)
    }


    /**
     * Runs after the whole form is built. Every dependent question with a view in questionsMap,
     * and its title, is therefore hidden at the start, whatever the single-line checks did
     * earlier. It also creates an entry keyed by the controlling field id when none exists; an
     * entry already present under that id is kept.
     */
    private fun initDependenciesMap(eForm: EForm) {
        for (section in eForm.sections) {
            for (container in section.containers) {
                for (column in container.columns) {
                    for (questionObject in column.questionList) {
                        // init map  and hide  all  dependets question

                        if (questionObject.question.hasDependency) {
                            val dependencyFieldId = questionObject.question.dependencyFieldId
                            val questionId = questionObject.question.id
                            val dependencyFieldValue =
                                questionObject.question.dependencyFieldValue

                            questionsMap[questionId]?.first?.visibility = View.GONE
                            questionsTitlesMap[questionId]?.visibility = View.GONE

                            if (!dependenciesMap.containsKey(dependencyFieldId)) {
                                dependenciesMap[dependencyFieldId] = mutableListOf()
                            }
                            (dependenciesMap[dependencyFieldId])?.toMutableList()?.add(
                                EFormDependency(
                                    questionId,
                                    dependencyFieldValue
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The title is added before the input view, so it sits above the view in the layout.
     */
    private fun setupQuestionItem(questionObject: QuestionObject) {
        addQuestionTitleTextView(questionObject.question.id, questionObject.question.name)
        handleQuestionType(questionObject)
    }

    fun getFormData(): ArrayList<RequestFormData> {
        return eFormData
    }

    /**
     * Rebuilds all child views: a spacer and the header, then each section's items in section,
     * container and column order. An 8dp spacer follows each item, and another follows each
     * section.
     */
    fun setEForm(eForm: EForm, onQuestionViewListener: OnQuestionViewListener) {
        this.onQuestionViewListener = onQuestionViewListener
        removeAllViews()
        addSpaceView(16f)
        // An EForm with no sections shows only the not-available message, without a header, and
        // returns before dependencies or edit state are handled.
        if (eForm.sections.isEmpty()) {
            addTitleTextView(context.getString(R.string.this_service_not_available))
            return
        } else {
            addFormHeader(eForm.isEnquiryService)
            // Section names and descriptions are shown only when there are at least two sections;
            // a single-section form goes straight to its items.
            val hasSections = eForm.sections.size > 1
            for (section in eForm.sections) {

                if (hasSections) {
                    addTitleTextView(section.name)
                    addTextView(section.description)
                    addSpaceView(8f)
                }


                for (container in section.containers) {
                    for (column in container.columns) {
                        for (questionObject in column.questionList) {
                            if (questionObject.question.isHeaderItem) {
                                val headerName = questionObject.question.name
                                addTitleTextView(headerName)
                            } else if (questionObject.question.isHintItem) {
                                val hintName = questionObject.question.name
                                addTextView(hintName)
                            } else if (questionObject.question.isLinkItem) {

                                val linkName = questionObject.question.name
                                // A null link URL becomes an empty string.
                                val link = questionObject.question.linkUrl ?: ""
                                addLinkTextView(linkName, link)

                            } else {
                                setupQuestionItem(questionObject)
                            }



                            addSpaceView(8f)
                        }
                    }
                }

                addSpaceView(8f)
            }
            // Must follow the build loop, because hiding works through the views already recorded
            // in the maps.
            initDependenciesMap(eForm)
        }

        // In edit state showData runs again on every recorded question view, after dependents were
        // hidden. Table, urgency and copy-count views are not in the map, so they are not redrawn
        // here.
        if (isEditState) {
            for ((_, value) in questionsMap) {
                value.first.showData()
            }
        }


    }

    /**
     * Call before setEForm, because the header and pickers read the order only while the form is
     * built.
     */
    fun setOrder(order: Order) {
        this.orderForEdit = order
        isEditState = true
    }

    /**
     * Walks the child views in layout order, and isFormValid turns false at the first view whose
     * isValid is false. Errors are shown on every required invalid view, but answers, urgency and
     * copies are gathered only while the form is still valid. Example: with views A valid, B
     * invalid and C valid, B shows an error if required, tempList holds only A's answer, and the
     * listener gets false.
     */
    fun validationEForm() {
        // These defaults are sent when no picker is reached: 0 copies and urgency id 2, for
        // example on an enquiry form or after an earlier invalid view.
        var num = 0
        var urgency = 2
        var isFormValid = true
        val tempList: ArrayList<RequestFormData> = arrayListOf()
        for (i in 0 until childCount) {
            val baseQuestionView = getChildAt(i)
            if (baseQuestionView is BaseQuestionView) {
                isFormValid = isFormValid && baseQuestionView.isValid()

                // Views that are not required never show the error, yet an invalid optional view
                // still makes the form invalid.
                baseQuestionView.showError(!baseQuestionView.isValid() && baseQuestionView.isRequired)

                if (isFormValid) {
                    when (baseQuestionView) {
                        is UrgencyQuestionView -> {
                            urgency = baseQuestionView.getUrgencyId()
                        }
                        is NumCopiesQuestionView -> {
                            num = baseQuestionView.numOfCopies
                        }
                        else -> {
                            if (baseQuestionView.isValid()) {

                                // Valid views without an answer are skipped, so empty optional
                                // questions send nothing.
                                if (baseQuestionView.hasAnswer) {
                                    tempList.add(baseQuestionView.getRequestFormData())
                                }

                            }
                        }
                    }
                }
            }


        }
        tempList.toString()
        // Stored before the listener is notified, so getFormData called from the callback already
        // returns the new list.
        eFormData = tempList
        onFormValidationListener?.onValidationForm(isFormValid, tempList, num, urgency)
    }

}
