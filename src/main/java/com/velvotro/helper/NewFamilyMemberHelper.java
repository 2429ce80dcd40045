package com.velvotro.helper;

/**
 * Holds a family member's name, age, relation and id, all as public strings, with the age kept as
 * text.
 */
public class NewFamilyMemberHelper {
    public String memberName, memberAge,relation,memberId;

    public NewFamilyMemberHelper(String memberName, String memberAge, String relation, String memberId) {
        this.memberName = memberName;
        this.memberAge = memberAge;
        this.relation = relation;
        this.memberId = memberId;
    }
}
