/*
 * An interface with no members, so implementing it adds no obligation and callers gain no methods
 * through it.
 */
package com.valtavan.app.customer.utils.rx;

public interface SchedulerProvider {

}
