/*
 * Wraps user-detail strings so they can be listed, with toString returning the raw string.
 * getUserNames copies the array into a new list, sorts that copy with SortUserName and wraps each
 * string in sorted order, so the caller's array keeps its own order.
 */
package models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import sorting.SortUserName;

public class UserNameData {

    private String userDetails;

    public String getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(String userDetails) {
        this.userDetails = userDetails;
    }

    @Override
    public String toString() {
        // Throws NullPointerException if userDetails was never set.
        return userDetails.toString();
    }

    public static ArrayList<UserNameData> getUserNames(String[] userNames) {
        ArrayList <String> userDetails = new  ArrayList<String>(Arrays.asList(userNames));
        Collections.sort(userDetails,new SortUserName());

        ArrayList <UserNameData> userNameDatas = new  ArrayList<>();

        for(String userName:userDetails){
            UserNameData userNameData = new UserNameData();
            userNameData.setUserDetails(userName);
            userNameDatas.add(userNameData);
        }

        return userNameDatas;
    }
}
