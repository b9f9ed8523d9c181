/*
 * Groups three check-in code entries read from a JSON object whose keys are the digits "1", "2"
 * and "3". Each key is mapped by @Json to its own separately typed field.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class AllCheckinCodes {
    @Json(name = "1")
    private CheckInCode1 _1;
    @Json(name = "2")
    private CheckInCode2 _2;
    @Json(name = "3")
    private CheckInCode3 _3;

    public CheckInCode1 get1() {
        return _1;
    }

    public void set1(CheckInCode1 _1) {
        this._1 = _1;
    }

    public CheckInCode2 get2() {
        return _2;
    }

    public void set2(CheckInCode2 _2) {
        this._2 = _2;
    }

    public CheckInCode3 get3() {
        return _3;
    }

    public void set3(CheckInCode3 _3) {
        this._3 = _3;
    }

}
