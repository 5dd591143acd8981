/*
 * numberOfSeconds delegates to the top-level countDownSeconds through a property reference, so
 * both names read and write one shared value that starts at 0.
 */
package timer

var countDownSeconds = 0

object CountdownState {
    var numberOfSeconds by ::countDownSeconds
}
