/* Stand-in for com.trello.rxlifecycle4:rxlifecycle-android-lifecycle-kotlin 4.0.2 (not on Maven
 * Central; 3.x is): the Observable extensions the app calls, built on AndroidLifecycle from
 * rxlifecycle-android-lifecycle 4.0.2. Call them on the main thread (they observe the owner's
 * lifecycle). */
package com.trello.rxlifecycle4.android.lifecycle.kotlin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import io.reactivex.rxjava3.core.Observable

fun <T> Observable<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Observable<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(event))

fun <T> Observable<T>.bindToLifecycle(owner: LifecycleOwner): Observable<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle())
