/*
 * Carries one reply: its msg and the beans parsed from its list. ResultType tells a listener
 * whether the load succeeded.
 */
package tsou.lib.bean;

import java.util.List;

import tsou.lib.base.TsouBean;

/**
 * A server's reply {"msg": "...", "list": [...]}.
 */
public class AsyncResult<T extends TsouBean> {

	public List<T> list;
	public String msg;

	public enum ResultType {
		SUCCESS, FAILED
	}
}
