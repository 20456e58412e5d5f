package com.zenvonor.niuji.fund;

import com.zenvonor.niuji.AppTestBase;

import java.io.File;

/**
 * The fund part's tests answer from the start seed plus src/test/resources/seed/fund.json.
 */
public abstract class FundTestBase extends AppTestBase {

    static final File SEED = new File("src/test/resources/seed/fund.json");

    @Override
    protected File seed() {
        return SEED;
    }
}
